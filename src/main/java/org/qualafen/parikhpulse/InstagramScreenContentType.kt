/*
 * Returns the content type for the item at the given list index.
 */
package org.qualafen.parikhpulse

class InstagramScreenContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : (Int) -> Any? {
  public override fun invoke(index: Int): Any? = contentType(items[index])
}
