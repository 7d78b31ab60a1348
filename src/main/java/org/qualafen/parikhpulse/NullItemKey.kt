/*
 * Key function that returns null for any item it is given.
 */
package org.qualafen.parikhpulse

private object NullItemKey : kotlin.jvm.functions.Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
