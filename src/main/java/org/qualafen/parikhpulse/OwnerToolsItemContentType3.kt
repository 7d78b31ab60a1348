/*
 * Maps an index to the content type of the item at that index.
 */
package org.qualafen.parikhpulse

class OwnerToolsItemContentType3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
