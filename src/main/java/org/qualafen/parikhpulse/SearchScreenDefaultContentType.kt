package org.qualafen.parikhpulse

/**
 * Every result gets a null content type, so all share one.
 */
private object SearchScreenDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
