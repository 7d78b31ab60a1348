/*
 * Builds a click handler that loads one booking into the shared edit state for confirmation.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.AdminBooking

/**
 * Writes nothing until invoked; date and time start from the booking, the note empty.
 */
internal fun BookingConfirmAction(
    bookingEdit: MutableState<AdminBooking?>,
    bookingAction: MutableState<String>,
    bookingDate: MutableState<String>,
    bookingTime: MutableState<String>,
    bookingNote: MutableState<String>,
    booking: AdminBooking
): () -> Unit = {
    bookingEdit.value = booking
    bookingAction.value = "confirm"
    bookingDate.value = booking.preferredDate
    bookingTime.value = booking.meetingTime
    bookingNote.value = ""
}
