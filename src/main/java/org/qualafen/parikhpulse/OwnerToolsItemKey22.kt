/*
 * Maps a lazy-list index to the key computed for that metric in items.
 */
package org.qualafen.parikhpulse

import org.qualafen.parikhpulse.data.AdminMetric

class OwnerToolsItemKey22(
    private val key: (Any) -> Any?,
    private val items: List<AdminMetric>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
