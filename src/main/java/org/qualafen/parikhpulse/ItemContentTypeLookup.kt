package org.qualafen.parikhpulse

private class ItemContentTypeLookup(
    private val contentType: kotlin.jvm.functions.Function1<Any, Any>,
    private val items: List<Any>
) : kotlin.jvm.functions.Function1<Int, Any?> {

    /**
     * Maps a list position to its item's content type; position must be a valid index.
     */
    override fun invoke(
        position: Int
    ): Any = contentType(items[position])

}
