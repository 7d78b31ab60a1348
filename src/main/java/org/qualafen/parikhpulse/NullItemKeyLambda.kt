package org.qualafen.parikhpulse

/** Default per-item lambda for lazy list items: always yields null. */
internal object NullItemKeyLambda : (Any?) -> Any? {
    /**
     * A null key or content type lets the lazy list use its own default.
     */
    override fun invoke(value: Any?): Nothing? = null
}
