/*
 * Carries one submission as plain values; event title and attendee count default to empty and zero
 * when not passed.
 */
package org.qualafen.parikhpulse.data

data class AdminSubmission(
    val id: String,
    val submittedAt: String,
    val kind: String,
    val name: String,
    val email: String,
    val mobile: String,
    val purpose: String,
    val role: String,
    val message: String,
    val files: List<String>,
    val status: String,
    val eventTitle: String = "",
    val attendees: Int = 0,
)
