package org.qualafen.parikhpulse

// Default content type for the downloads list items: always null.
object DownloadsDefaultContentType : (Any?) -> Any? {
    /**
     * Every item gets null, so no item is told apart by type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
