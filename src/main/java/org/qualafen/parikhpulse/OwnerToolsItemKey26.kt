/*
 * Maps a lazy-list index to the key computed for that booking in items.
 */
package org.qualafen.parikhpulse

import org.qualafen.parikhpulse.data.AdminBooking

class OwnerToolsItemKey26(
    private val key: (Any) -> Any?,
    private val items: List<AdminBooking>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
