package org.qualafen.parikhpulse

private class ItemKeyLookup(
    private val key: kotlin.jvm.functions.Function1<Any, Any>,
    private val items: List<Any>
) : kotlin.jvm.functions.Function1<Int, Any?> {

    /**
     * Maps a list position to its item's key; index must lie within items.
     */
    override fun invoke(
        index: Int
    ): Any = key(items[index])

}
