/*
 * A key function that returns null for any item it is given.
 */
package org.qualafen.parikhpulse

internal object NoItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
