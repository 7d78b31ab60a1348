package org.qualafen.parikhpulse

/**
 * Gives every item a null content type, whatever the item is.
 */
object OwnerToolsDeviceNoContentType : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
