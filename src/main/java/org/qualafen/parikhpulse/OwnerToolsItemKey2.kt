/*
 * Maps an index to the key of the item at that index.
 */
package org.qualafen.parikhpulse

class OwnerToolsItemKey2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
