/*
 * Key provider that returns null whatever argument it receives.
 */
package org.qualafen.parikhpulse

class HomeScreenDefaultKey : (Any?) -> Nothing? {
    public override fun invoke(index: Any?): Nothing? = null
}
