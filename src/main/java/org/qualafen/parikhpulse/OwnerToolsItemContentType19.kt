/*
 * Maps a lazy-list index to the content type of that metric in items.
 */
package org.qualafen.parikhpulse

import org.qualafen.parikhpulse.data.AdminMetric

class OwnerToolsItemContentType19(
    private val contentType: (Any) -> Any?,
    private val items: List<AdminMetric>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
