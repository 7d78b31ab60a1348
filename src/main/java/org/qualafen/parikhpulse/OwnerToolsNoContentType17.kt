/*
 * A content-type function that returns null for any item given.
 */
package org.qualafen.parikhpulse

object OwnerToolsNoContentType17 : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? = null
}
