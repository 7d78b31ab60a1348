package org.qualafen.parikhpulse

import kotlin.jvm.functions.Function1

object OwnerToolsEventNoContentType : Function1<Any?, Void?> {

    /**
     * Every argument gives null, so all items get the same result.
     */
    override operator fun invoke(item: Any?): Void? {
        return null
    }
}
