package org.qualafen.parikhpulse

import kotlin.jvm.functions.Function1

object OwnerToolsSubmissionNoContentType : Function1<Any?, Void?> {

    /**
     * Every item gives null, and the argument is never read.
     */
    override operator fun invoke(item: Any?): Void? {
        return null
    }
}
