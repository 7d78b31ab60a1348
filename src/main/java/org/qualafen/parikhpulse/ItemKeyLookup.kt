package org.qualafen.parikhpulse

private class ItemKeyLookup(
    private val key: kotlin.jvm.functions.Function1<Any, Any>,
    private val items: List<Any>
) : kotlin.jvm.functions.Function1<Int, Any?> {

    /**
     * Maps a list position to its item's key; position must be a valid index.
     */
    override fun invoke(
        position: Int
    ): Any = key(items[position])

}
