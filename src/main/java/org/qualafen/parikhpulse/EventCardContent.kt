/*
 * Renders one community event as an owner's card that shows its title, schedule, guest count, fee
 * and status, with an Edit button and, unless the event is cancelled, a Cancel button. Every form
 * field, the owner event list, the busy flag and the message are MutableState objects owned by the
 * caller and shared with this card. Edit writes into the caller's form, and Cancel passes the
 * caller's list, flag and message on to its action.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.qualafen.parikhpulse.data.CommunityEvent

/**
 * Keeps no state of its own, so anything it changes through these MutableState parameters is seen
 * by the caller.
 */
internal class EventCardContent(
    private val event: CommunityEvent,
    private val accent: Color,
    private val eventEditingId: MutableState<String>,
    private val eventTitle: MutableState<String>,
    private val eventDescription: MutableState<String>,
    private val eventDate: MutableState<String>,
    private val eventTime: MutableState<String>,
    private val eventLocation: MutableState<String>,
    private val eventFee: MutableState<String>,
    private val eventCapacity: MutableState<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val ownerEvents: MutableState<List<CommunityEvent>>,
    private val bookingBusy: MutableState<Boolean>,
    private val eventMessage: MutableState<String>,
) {
/**
 * Takes the card's ColumnScope so this content can be laid out inside a card that the caller
 * builds.
 */
@Composable
operator fun invoke(cardScope: ColumnScope) = with(cardScope) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                Text(event.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text("${event.date} · ${event.time} · ${event.location}", color = Muted, fontSize = 12.sp)
                // Shows booked guests over capacity, for example 12/40, followed by the fee and
                // status exactly as they are stored.
                Text("${event.rsvpCount}/${event.capacity} guests · ${event.fee} · ${event.status}", color = accent, fontSize = 12.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // Passes this event and all eight form states to fillEventForm, so the shared
                    // editing form is loaded from this card's event.
                    TextButton(onClick = {
                        fillEventForm(event, eventEditingId, eventTitle, eventDescription, eventDate, eventTime, eventLocation, eventFee, eventCapacity)
                    }) { Text("Edit") }
                    // The check is an exact string match, so any other status, including
                    // "Cancelled" with a capital letter, still shows the Cancel button.
                    if (event.status != "cancelled") {
                        // The list is resubmitted with this event's
                        // status "cancelled"; the card stays listed and loses its Cancel
                        // button.
                        // The message is shown whether the cancel worked or not.
                        TextButton(onClick = CancelOwnerEventAction(scope, ownerEvents, event, bookingBusy, context, eventMessage)) { Text("Cancel") }
                    }
                }
            }
        }
}
