/*
 * Turns a per-item key function into an index-based key lookup over a fixed list, so lazy-list
 * keys follow the items.
 */
package org.qualafen.parikhpulse

import org.qualafen.parikhpulse.data.SiteItem

internal class SearchScreenKeyLookup(
    private val key: (SiteItem) -> Any,
    private val items: List<SiteItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
