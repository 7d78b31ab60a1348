/*
 * Submits a form with its challenge answer and chosen files, then writes the outcome into the
 * caller's Compose states. On success it sets the message; on failure it shows the error and
 * reloads the challenge. A challenge must already be loaded.
 */
package org.qualafen.parikhpulse

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.MathChallenge
import org.qualafen.parikhpulse.data.SiteApi

internal suspend fun sendForm(
    context: Context,
    formKind: String,
    payload: Map<String, String>,
    challenge: MutableState<MathChallenge?>,
    mathAnswer: MutableState<String>,
    selectedFiles: MutableState<List<Uri>>,
    sending: MutableState<Boolean>,
    success: MutableState<String?>,
    error: MutableState<String?>,
) {
    // A null challenge throws here, before sending is reset.
    val result = SiteApi.submitForm(context, formKind, payload, challenge.value!!, mathAnswer.value, selectedFiles.value)
    sending.value = false
    if (result.ok) {
        success.value = result.message
        error.value = ""
    } else {
        error.value = result.message
        // A failed submission needs a fresh challenge and a cleared answer
        challenge.value = SiteApi.formChallenge(formKind)
        mathAnswer.value = ""
    }
}
