/*
 * Maps a position to the stored key function's result for the list item at that position.
 */
package org.qualafen.parikhpulse

import kotlin.jvm.functions.Function1

class `MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$34`(
    private val `$key`: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override operator fun invoke(position: Int): Any? {
        // An out-of-range position throws before the key function is called.
        return position.let { index ->
            `$key`.invoke(items[index])
        }
    }
}
