/*
 * Maps a position to the stored contentType function's result for the list item found there.
 */
package org.qualafen.parikhpulse

import kotlin.jvm.functions.Function1

class `MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$39`(
    private val `$contentType`: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override operator fun invoke(position: Int): Any? {
        // A position outside the list throws before the function runs.
        return position.let { index ->
            `$contentType`.invoke(items[index])
        }
    }
}
