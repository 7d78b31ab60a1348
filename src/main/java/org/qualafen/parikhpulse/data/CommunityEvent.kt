/*
 * Holds one community event's details; the RSVP count starts at zero and the status defaults to
 * published.
 */
package org.qualafen.parikhpulse.data

data class CommunityEvent(
    val id: String,
    val title: String,
    val description: String,
    val date: String,
    val time: String,
    val location: String,
    val fee: String,
    val capacity: Int,
    val rsvpCount: Int = 0,
    val status: String = "published"
)
