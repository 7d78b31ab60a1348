/*
 * Fallback content-type function that ignores its argument and always returns null, so every item
 * shares one type.
 */
package org.qualafen.parikhpulse

internal object SearchScreenDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
