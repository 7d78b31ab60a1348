/*
 * Signs the owner in with the trimmed username and the password as typed, and clears the password
 * field whatever the outcome.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.SiteApi

internal suspend fun ownerToolsLogin(
    context: Context,
    username: MutableState<String>,
    password: MutableState<String>,
    refresh: MutableIntState,
    message: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    val result = SiteApi.adminLogin(context, username.value.trim(), password.value)
    password.value = ""
    if (result.ok) {
        // On success this only increments the refresh counter for observers. The loading flag and
        // the message are left as they were.
        refresh.intValue = refresh.intValue + 1
    } else {
        message.value = result.message
        loading.value = false
    }
}
