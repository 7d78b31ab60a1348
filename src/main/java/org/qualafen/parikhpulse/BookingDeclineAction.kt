/*
 * Builds a click handler that loads one booking into the shared edit state for declining it.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.AdminBooking

/**
 * Unlike confirming, date, time and note all start empty when invoked.
 */
internal fun BookingDeclineAction(
    bookingEdit: MutableState<AdminBooking?>,
    bookingAction: MutableState<String>,
    bookingDate: MutableState<String>,
    bookingTime: MutableState<String>,
    bookingNote: MutableState<String>,
    booking: AdminBooking
): () -> Unit = {
    bookingEdit.value = booking
    bookingAction.value = "decline"
    bookingDate.value = ""
    bookingTime.value = ""
    bookingNote.value = ""
}
