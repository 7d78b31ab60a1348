/*
 * Maps a list index to the key computed for that item.
 */
package org.qualafen.parikhpulse

class HomeScreenItemKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : (Int) -> Any {
  public override fun invoke(index: Int): Any = key(items[index])
}
