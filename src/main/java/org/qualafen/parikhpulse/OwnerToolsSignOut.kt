/*
 * Signs the owner out through SiteApi, then clears the cached analytics, posts a sign-out notice
 * and ends loading.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.AdminAnalyticsResult
import org.qualafen.parikhpulse.data.SiteApi

internal suspend fun ownerToolsSignOut(
    context: Context,
    analytics: MutableState<AdminAnalyticsResult?>,
    message: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    // The local reset below runs after this call returns, without checking any result from it.
    SiteApi.adminLogout(context)
    analytics.value = null
    message.value = "You have signed out of owner tools."
    loading.value = false
}
