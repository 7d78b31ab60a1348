package org.qualafen.parikhpulse

/** Maps a lazy list index to the key of the item at that index. */
internal class ItemKeyFunction2(private val items: List<Any?>, private val key: (Any?) -> Any?) : (Int) -> Any? {
    /**
     * Throws if index is outside items, so the list's item count must match items.size.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
