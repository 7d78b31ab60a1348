/*
 * Click handler that turns a selected item's type and id into a detail destination and passes it
 * to onNavigate.
 */
package org.qualafen.parikhpulse

import org.qualafen.parikhpulse.data.SiteItem

class HomeItemClick(
    private val onNavigate: Function1<String, Unit>
) : (SiteItem) -> Unit {
  public override fun invoke(selected: SiteItem) {
    val kind = selected.type.kindFor()
    onNavigate(Dest.detail(kind, selected.id))
  }
}
