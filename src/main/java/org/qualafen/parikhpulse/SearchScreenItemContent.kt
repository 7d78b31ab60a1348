/*
 * Draws one search-result row as a ContentCard in the Orange accent, looking the item up by its
 * lazy-list index, with no remove button.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.qualafen.parikhpulse.data.SiteItem

internal class SearchScreenItemContent(
    private val items: List<SiteItem>,
    private val onOpen: (SiteItem) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        ContentCard(item, Orange, onOpen)
    }
}
