/*
 * Adapts a per-item content-type function to the index-based form a lazy list takes, reading from
 * a fixed item list.
 */
package org.qualafen.parikhpulse

import org.qualafen.parikhpulse.data.SiteItem

internal class SearchScreenContentTypeLookup(
    private val contentType: (SiteItem) -> Any?,
    private val items: List<SiteItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
