/*
 * Lays out the text of one community event card inside a padded column with even 8dp spacing. It
 * shows the title, then the date and time, location, description, per-person food contribution and
 * the places left. A full-width button in the accent colour comes last and passes the event to the
 * caller's onRsvp callback.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.ranges.coerceAtLeast

import org.qualafen.parikhpulse.data.CommunityEvent

@Composable
internal fun ColumnScope.CommunityEventCardContent(
    event: CommunityEvent,
    accent: Color,
    onRsvp: (CommunityEvent) -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(17.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(event.title, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif)
        // The zone label is fixed text added after the event's own date and time strings, with no
        // time conversion applied to them.
        Text("${event.date} · ${event.time} · Asia/Kolkata", color = accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        Text(event.location, color = Muted, fontSize = 13.sp)
        Text(event.description, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, lineHeight = 21.sp)
        Text("Food contribution · ${event.fee} per person", color = Muted, fontSize = 13.sp)
        // Places left are capacity minus RSVPs, floored at zero: capacity 40 with 43 RSVPs gives
        // -3, so the card shows 0.
        Text("${(event.capacity - event.rsvpCount).coerceAtLeast(0)} places remaining", color = Muted, fontSize = 12.sp)
        // The whole event object goes to onRsvp, so the caller decides what the RSVP flow does
        // with it.
        Button({ onRsvp(event) }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = accent)) { Text("RSVP with food contribution") }
    }
}
