/*
 * Turns a per-item key function into a lookup by index, and an index out of range throws.
 */
package org.qualafen.parikhpulse

internal class ItemKeyAt(
    private val key: Function1<@ParameterName(name = "item") Any, Any>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
