/*
 * Turns a per-item contentType function into a lookup by index over the given items.
 */
package org.qualafen.parikhpulse

internal class ItemContentTypeAt(
    private val contentType: Function1<@ParameterName(name = "item") Any, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
