package org.qualafen.parikhpulse.data

/**
 * A meeting request as the member who sent it sees it.
 */
data class MemberBooking(
    val id: String,
    val submittedAt: String,
    val preferredDate: String,
    val format: String,
    val purpose: String,
    val status: String,
    val meetingTime: String,
)
