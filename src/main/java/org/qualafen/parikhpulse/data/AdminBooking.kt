package org.qualafen.parikhpulse.data

/**
 * A meeting request as the owner sees it; slotId is empty when no published slot was chosen.
 */
data class AdminBooking(
    val id: String,
    val submittedAt: String,
    val name: String,
    val email: String,
    val mobile: String,
    val purpose: String,
    val preferredDate: String,
    val format: String,
    val status: String,
    val meetingTime: String,
    val slotId: String,
)
