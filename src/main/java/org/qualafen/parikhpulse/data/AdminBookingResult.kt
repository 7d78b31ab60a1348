/*
 * Holds the owner's meeting-request list, or just ok and message on failure.
 */
package org.qualafen.parikhpulse.data

data class AdminBookingResult(
    val ok: Boolean,
    val message: String,
    val bookings: List<AdminBooking> = emptyList(),
)
