package org.qualafen.parikhpulse

/**
 * Every item gets a null content type, so all share one.
 */
private object SavedScreenDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
