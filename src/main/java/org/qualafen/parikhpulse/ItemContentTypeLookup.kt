package org.qualafen.parikhpulse

private class ItemContentTypeLookup(
    private val contentType: kotlin.jvm.functions.Function1<Any, Any>,
    private val items: List<Any>
) : kotlin.jvm.functions.Function1<Int, Any?> {

    /**
     * Maps a list position to its item's content type; index must lie within items.
     */
    override fun invoke(
        index: Int
    ): Any = contentType(items[index])

}
