/*
 * Maps a lazy-list index to the key computed for the item at that index.
 */
package org.qualafen.parikhpulse

private class ItemKeyLookup(
    private val key: kotlin.jvm.functions.Function1<Any, Any>,
    private val items: List<Any>
) : kotlin.jvm.functions.Function1<Int, Any?> {

    override fun invoke(
        p1: Int
    ): Any = key(items[p1])

}
