/*
 * One bookable time; status defaults to available and bookingId to empty.
 */
package org.qualafen.parikhpulse.data

data class AppointmentSlot(
    val id: String,
    val date: String,
    val time: String,
    val status: String = "available",
    val bookingId: String = "",
)
