/*
 * Renders one admin booking as a card of text lines followed by three action buttons. The buttons
 * send no request of their own. Each one writes the booking, an action code and starting values
 * for date, time and note into five caller-owned states, and other code reads those states to
 * carry the action out. Optional lines (mobile, format) are left out when their field is blank,
 * and the requested line falls back to placeholder text for a missing date.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.qualafen.parikhpulse.data.AdminBooking

/**
 * The card takes its content from the booking, and the accent colour is used for both the status
 * label and the confirm button. The five MutableState parameters are shared with the caller, and
 * the handlers below only ever assign to them.
 */
@Composable
internal fun ColumnScope.BookingCardContent(
    booking: AdminBooking,
    accent: Color,
    bookingEditState: MutableState<AdminBooking?>,
    bookingActionState: MutableState<String>,
    bookingDateState: MutableState<String>,
    bookingTimeState: MutableState<String>,
    bookingNoteState: MutableState<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // SpaceBetween pushes the name to the left edge and the status to the right edge of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = booking.name,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = booking.status,
                color = accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(
            text = booking.email,
            color = Muted,
            fontSize = 13.sp,
        )
        // Blank means empty or whitespace-only, so a mobile field of just spaces adds no line.
        if (booking.mobile.isNotBlank()) {
            Text(
                text = booking.mobile,
                color = Muted,
                fontSize = 13.sp,
            )
        }
        // A blank date is replaced by placeholder text rather than dropping the line, so the
        // requested line is always shown.
        val date: String = booking.preferredDate.ifBlank { "Date not provided" }
        // The time is appended with its own separator only when non-blank. For example, date blank
        // and time "10:00" give "Requested · Date not provided · 10:00", while a blank time adds
        // nothing.
        val time: String = booking.meetingTime.takeIf(String::isNotBlank)?.let { t -> " \u00b7 $t" }.orEmpty()
        Text(
            text = "Requested \u00b7 $date$time",
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (booking.format.isNotBlank()) {
            Text(
                text = "Format \u00b7 ${booking.format}",
                color = Muted,
                fontSize = 12.sp,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each action opens the booking editor preset for that action.
            val onConfirm: () -> Unit = remember(booking) {
                {
                    // remember is keyed on booking, so a new booking object builds a new lambda
                    // that captures it. The state objects captured are those passed in when the
                    // key last changed.
                    bookingEditState.value = booking
                    bookingActionState.value = "confirm"
                    // Confirm starts from the customer's requested date and time, so the editor
                    // opens already filled with them. The note is always reset to empty.
                    bookingDateState.value = booking.preferredDate
                    bookingTimeState.value = booking.meetingTime
                    bookingNoteState.value = ""
                }
            }
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(
                    containerColor = accent,
                ),
            ) { Text("Confirm & send") }
            // Suggesting a new date and rejecting start with date and time cleared, as the
            // owner's request_reschedule and decline presets do.
            val onReschedule: () -> Unit = remember(booking) {
                {
                    bookingEditState.value = booking
                    bookingActionState.value = "request_reschedule"
                    bookingDateState.value = ""
                    bookingTimeState.value = ""
                    bookingNoteState.value = ""
                }
            }
            OutlinedButton(
                onClick = onReschedule,
            ) { Text("Reschedule") }
            val onReject: () -> Unit = remember(booking) {
                {
                    // This differs from the reschedule handler only in the action code it writes.
                    bookingEditState.value = booking
                    bookingActionState.value = "decline"
                    bookingDateState.value = ""
                    bookingTimeState.value = ""
                    bookingNoteState.value = ""
                }
            }
            OutlinedButton(
                onClick = onReject,
            ) { Text("Reject") }
        }
    }
}
