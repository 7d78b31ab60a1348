/*
 * Maps a lazy-list index to the content type of the item at that index.
 */
package org.qualafen.parikhpulse

private class ItemContentTypeLookup(
    private val contentType: kotlin.jvm.functions.Function1<Any, Any>,
    private val items: List<Any>
) : kotlin.jvm.functions.Function1<Int, Any?> {

    /**
     * p1 must be a valid index into items.
     */
    override fun invoke(
        p1: Int
    ): Any = contentType(items[p1])

}
