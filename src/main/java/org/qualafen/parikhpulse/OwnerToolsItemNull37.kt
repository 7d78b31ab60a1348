/*
 * A single shared function object that ignores any item and always returns null.
 */
package org.qualafen.parikhpulse

import kotlin.jvm.functions.Function1

object `MainActivityKt$OwnerToolsScreen_iJQMabo$lambda$106$0$$inlined$items$default$37` : Function1<Any?, Void?> {

    override operator fun invoke(item: Any?): Void? {
        return null
    }
}
