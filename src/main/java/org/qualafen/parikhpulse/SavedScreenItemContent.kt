/*
 * Draws one row of the saved-items list: a content card that takes the free width, followed by a
 * remove button in the accent color. The lazy list calls invoke with an index into items, so this
 * list must hold at least as many entries as the count the list was given. Tapping the button runs
 * a SavedScreenToggle, which changes the saved store and then starts a sync on the given coroutine
 * scope.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkRemove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.qualafen.parikhpulse.data.SiteItem

internal class SavedScreenItemContent(
    private val items: List<SiteItem>,
    private val accent: Color,
    private val onOpen: (SiteItem) -> Unit,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // weight(1f) gives the card whatever width the icon button leaves, and saved = true is
            // passed because every row here is a saved item.
            ContentCard(item, accent, onOpen, saved = true, modifier = Modifier.weight(1f))
            // Keyed on context, item and scope, so the same toggle is reused across recompositions
            // and rebuilt only when one of them changes.
            val onToggle = remember(context, item, coroutineScope) {
                SavedScreenToggle(context, item, coroutineScope)
            }
            IconButton(onClick = onToggle) {
                Icon(
                    Icons.Default.BookmarkRemove,
                    contentDescription = "Remove ${item.title} from saved items",
                    tint = accent
                )
            }
        }
    }
}
