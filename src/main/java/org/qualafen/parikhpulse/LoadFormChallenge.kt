/*
 * Fetches the challenge for a form kind into the shared state; if the fetch throws, the state
 * keeps its old value.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.MathChallenge
import org.qualafen.parikhpulse.data.SiteApi

internal suspend fun loadFormChallenge(formKind: String, challenge: MutableState<MathChallenge?>) {
    challenge.value = SiteApi.formChallenge(formKind)
}
