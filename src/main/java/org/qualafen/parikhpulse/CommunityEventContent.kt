/*
 * Renders one community event as a rounded card in a lazy list. The list passes an index, the
 * event is looked up in the list given at construction, and the card body draws it with the shared
 * accent color and RSVP callback.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlin.Unit

import org.qualafen.parikhpulse.data.CommunityEvent

internal class CommunityEventContent(
    private val items: List<CommunityEvent>,
    private val accent: Color,
    private val onRsvp: (CommunityEvent) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws.
        val event = items[index]
        Card(
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            CommunityEventCardContent(event, accent, onRsvp)
        }
    }
}
