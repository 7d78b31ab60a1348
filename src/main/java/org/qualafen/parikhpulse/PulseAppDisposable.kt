/*
 * Lets a Compose effect unregister its listener from PulsePlayer when the effect leaves
 * composition.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.DisposableEffectResult
import org.qualafen.parikhpulse.audio.PulsePlayer

internal class PulseAppDisposable(
    private val observer: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        PulsePlayer.remove(observer)
    }
}
