/*
 * Renders the site item at a lazy-list index as a content card, passing the shared accent color
 * and open callback through unchanged.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import kotlin.Unit

import org.qualafen.parikhpulse.data.SiteItem

internal class SiteItemContent(
    private val items: List<SiteItem>,
    private val accent: Color,
    private val onOpen: (SiteItem) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws.
        ContentCard(items[index], accent, onOpen)
    }
}
