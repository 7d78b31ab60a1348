/*
 * Click handler that flips an item's saved state in SavedContentStore and then syncs saved content
 * in the background.
 */
package org.qualafen.parikhpulse

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.qualafen.parikhpulse.data.SavedContentStore
import org.qualafen.parikhpulse.data.SiteApi
import org.qualafen.parikhpulse.data.SiteItem

internal class SavedScreenToggle(
    private val context: Context,
    private val item: SiteItem,
    private val scope: CoroutineScope
) : () -> Unit {
    /**
     * Lets the object be passed straight to onClick as a plain lambda.
     */
    override fun invoke() = toggleSaved()

    fun toggleSaved() {
        SavedContentStore.toggle(context, item)
        // The local store changes first and at once, and the sync runs afterwards on scope, so it
        // stops if that scope is cancelled.
        scope.launch { SiteApi.syncSavedContent(context) }
    }
}
