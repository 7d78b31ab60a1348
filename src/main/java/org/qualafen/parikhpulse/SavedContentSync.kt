/*
 * Suspend function that syncs saved content through SiteApi using the stored context. It does not
 * use the coroutine scope it receives.
 */
package org.qualafen.parikhpulse

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import org.qualafen.parikhpulse.data.SiteApi

internal class SavedContentSync(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) { SiteApi.syncSavedContent(context) }

}
