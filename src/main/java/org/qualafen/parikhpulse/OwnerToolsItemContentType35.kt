/*
 * Maps a position to the stored contentType function's result for the list item at that position.
 */
package org.qualafen.parikhpulse

import kotlin.jvm.functions.Function1

class `MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$35`(
    private val `$contentType`: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override operator fun invoke(position: Int): Any? {
        // An out-of-range position throws before the function is called.
        return position.let { index ->
            `$contentType`.invoke(items[index])
        }
    }
}
