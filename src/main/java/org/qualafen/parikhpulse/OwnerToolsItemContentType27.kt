/*
 * Maps a lazy-list index to the content type of that booking in items.
 */
package org.qualafen.parikhpulse

import org.qualafen.parikhpulse.data.AdminBooking

class OwnerToolsItemContentType27(
    private val contentType: (Any) -> Any?,
    private val items: List<AdminBooking>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
