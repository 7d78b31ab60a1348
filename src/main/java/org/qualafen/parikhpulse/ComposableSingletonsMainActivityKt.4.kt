/*
 * Holds fixed pieces of Compose UI content (icons, labels and empty-list messages for queue,
 * downloads, player and sleep-timer controls) as lambdas stored on a singleton object, so each
 * lambda is created once and the same instance is reused on every composition. The receiver type
 * of each lambda decides where it fits: LazyItemScope ones run only as lazy list items, RowScope
 * ones as row-style slot content such as button bodies, and receiverless ones in plain icon or
 * label slots. None of them capture or share state, so there is no call order to respect.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.QueueMusic
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Composable lambda singletons used by MainActivity.kt: button labels, icons and
// empty-state messages for the player, queue, downloads and sleep timer screens.
object ComposableSingletonsMainActivityKt {
    /**
     * Needs a LazyItemScope receiver, so it can only be emitted as an item inside a lazy list.
     */
    private val emptyQueueLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage(
            "Your queue is empty. Add songs or play an album to start listening.",
        )
    }
    /**
     * The icon carries its own content description because no text is shown beside it.
     */
    private val openPlayerIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.QueueMusic, contentDescription = "Open player and queue")
    }
    private val emptyDownloadsLambda: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage(
            "No music downloads yet. Open a song or album and choose Download to listen offline.",
        )
    }
    private val sleepTimerLabelLambda: @Composable () -> Unit = {
        Text("Sleep timer")
    }
    /**
     * The description is null here because the Text next to the icon already labels the same
     * content.
     */
    private val nowPlayingButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.GraphicEq, contentDescription = null)
        Text("Now playing")
    }
    private val openButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = null)
        Text("Open")
    }
    private val sleepTimerButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Bedtime, contentDescription = null)
        Text("Sleep timer")
    }
    private val pauseDescriptionLambda: @Composable () -> Unit = {
        Text("Pause playback after a set time.")
    }
    private val cancelTimerLambda: @Composable RowScope.() -> Unit = {
        Text("Cancel timer")
    }
    private val shareButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Share, contentDescription = null)
        Text("Share")
    }
    private val queueButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.QueueMusic, contentDescription = null)
        Text("Queue")
    }
    private val cancelLambda: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
    /**
     * Icon-only content, so the description is the only label this control has.
     */
    private val previousIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.SkipPrevious, contentDescription = "Previous")
    }
    private val nextIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.SkipNext, contentDescription = "Next")
    }
    /**
     * Uses a RowScope receiver and shows text only, with no icon.
     */
    private val clearQueueLambda: @Composable RowScope.() -> Unit = {
        Text("Clear queue")
    }
}
