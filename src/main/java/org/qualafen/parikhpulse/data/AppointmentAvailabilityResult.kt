/*
 * Pairs a success flag and message with slots, empty by default.
 */
package org.qualafen.parikhpulse.data

data class AppointmentAvailabilityResult(
    val ok: Boolean,
    val message: String,
    val slots: List<AppointmentSlot> = emptyList(),
)
