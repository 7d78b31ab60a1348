/*
 * Provides two reschedule actions. The member action opens a date picker that allows only dates
 * from tomorrow in Asia/Kolkata time, then sends the chosen date to SiteApi. It shows the reply
 * message and bumps a refresh counter on success. The admin variant only fills shared edit state
 * with the booking and a request_reschedule action, and clears the date, time and note for later
 * entry.
 */
package org.qualafen.parikhpulse

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.qualafen.parikhpulse.data.AdminBooking
import org.qualafen.parikhpulse.data.MemberBooking
import org.qualafen.parikhpulse.data.SiteApi

internal class BookingRescheduleAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val booking: MemberBooking,
    private val messageState: MutableState<String>,
    private val refreshState: MutableIntState
) : Function0<Unit> {
    override fun invoke() {
        // Today's date in Asia/Kolkata seeds the dialog, so the starting selection does not depend
        // on the device time zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))

        DatePickerDialog(
            context,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker?,
                    year: Int,
                    month: Int,
                    dayOfMonth: Int
                ) {
                    // Months arrive zero-based, so month 2 becomes 03. The result is a zero-padded
                    // year-month-day string.
                    val date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
                    scope.launch {
                        val result = SiteApi.memberBookingAction(context, booking.id, "reschedule", date)
                        messageState.value = result.message
                        if (result.ok) {
                            // The counter changes only on success, so anything reading
                            // refreshState reacts only then. A failed request updates just the
                            // message.
                            refreshState.intValue = refreshState.intValue + 1
                        }
                    }
                }

            }, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Only dates from tomorrow onward can be picked.
            datePicker.minDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
                .apply { add(Calendar.DAY_OF_MONTH, 1) }
                .timeInMillis
        }.show()
    }

}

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
