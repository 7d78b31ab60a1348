package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.AdminBooking

/**
 * Reschedule clears date, time and note, so new values must be entered before the request is sent.
 */
internal fun BookingRescheduleAction(
    bookingEdit: MutableState<AdminBooking?>,
    bookingAction: MutableState<String>,
    bookingDate: MutableState<String>,
    bookingTime: MutableState<String>,
    bookingNote: MutableState<String>,
    booking: AdminBooking
): () -> Unit = {
    bookingEdit.value = booking
    bookingAction.value = "request_reschedule"
    bookingDate.value = ""
    bookingTime.value = ""
    bookingNote.value = ""
}
