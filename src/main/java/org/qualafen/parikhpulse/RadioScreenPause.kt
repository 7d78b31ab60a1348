/*
 * Sleep-timer helper: waits the given minutes, then pauses PulsePlayer, and cancelling the waiting
 * coroutine skips the pause.
 */
package org.qualafen.parikhpulse

import android.content.Context
import kotlinx.coroutines.delay
import org.qualafen.parikhpulse.audio.PulsePlayer

suspend fun radioScreenPause(minutes: Int, context: Context) {
    // The 60_000L literal makes the product a Long, so 30 minutes becomes 1,800,000 ms, and zero
    // or a negative count pauses at once.
    delay(minutes * 60_000L)
    PulsePlayer.pause(context)
}
