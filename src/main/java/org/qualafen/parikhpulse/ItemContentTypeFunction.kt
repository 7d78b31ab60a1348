package org.qualafen.parikhpulse

/** Maps a lazy list index to the content type of the item at that index. */
internal class ItemContentTypeFunction(private val items: List<Any?>, private val contentType: (Any?) -> Any?) : (Int) -> Any? {
    /**
     * Throws if index is outside items, so the list's item count must match items.size.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
