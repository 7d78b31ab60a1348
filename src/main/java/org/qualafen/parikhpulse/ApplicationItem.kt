/*
 * Renders one MemberApplication from the list as a rounded, surface-coloured card. The card's body
 * comes from ApplicationCardContent, which gets the selected entry and the shared accent colour.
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
import org.qualafen.parikhpulse.data.MemberApplication

internal class ApplicationItem(
    private val items: List<MemberApplication>,
    private val accent: Color
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,  // Item scope for LazyColumn.
        index: Int             // Index of the current item.
    ) {
        // The item is looked up by position, so index must fall within items; an out-of-range
        // index throws instead of rendering.
        val item = items[index]
        Card(
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            ApplicationCardContent(item,accent)
        }
    }
}
