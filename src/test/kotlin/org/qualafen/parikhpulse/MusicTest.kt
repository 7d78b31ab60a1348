/*
 * Checks playback through the media session that PulsePlaybackService exposes, comparing what
 * PulsePlayer reports with the session's own player. Each test binds the service before it runs
 * and destroys it afterwards. forgetPlayer is called on both sides, because PulsePlayer's state is
 * read through the object itself and could otherwise carry from one test to the next. Screens open
 * by launching MainActivity with a VIEW intent for a site link, and the compose rule then attaches
 * to that activity. For downloads, the test sets status and byte counts on the shadow
 * DownloadManager request, then settles long enough for the screen to show the change.
 */
package org.qualafen.parikhpulse

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.qualafen.parikhpulse.audio.PulsePlaybackService
import org.qualafen.parikhpulse.audio.PulsePlayer
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player through its media session, the queue, the sleep timer, and downloads. */
@RunWith(RobolectricTestRunner::class)
class MusicTest {
    @get:Rule(order = 0)
    val stub = StubRule()

    /**
     * The compose rule is empty because each test launches the activity itself through
     * ActivityScenario, with its own intent.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Set in bind and destroyed in forget; session below reads through it on each access.
     */
    private lateinit var service: PulsePlaybackService

    @Before
    fun bind() {
        forgetPlayer()
        service = bindPlaybackService()
    }

    @After
    fun forget() {
        service.onDestroy()
        forgetPlayer()
    }

    /**
     * Asks the service for its session as a test controller would; the non-null assertion fails
     * the test if the service refuses the connection.
     */
    private val session: MediaSession
        get() = service.onGetSession(MediaSession.ControllerInfo.createTestOnlyControllerInfo("test", 0, 0, 0, 0, false, android.os.Bundle.EMPTY))!!

    private val sessionPlayer: Player
        get() = session.player

    /**
     * The link goes in as ACTION_VIEW data, so each test starts on the screen the link points to;
     * use closes the scenario when the test block ends.
     */
    private fun launch(link: String) = ActivityScenario.launch<MainActivity>(
        Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)),
    ).also { compose.start() }

    @Test
    fun songsPlayThroughTheSessionWithQueueShuffleRepeatAndSleepTimer() {
        launch("https://site.example/music/monsoon-letters/").use {
            compose.onNodeWithText("Play").performClick()
            settle(compose, 2_000)
            // Playing an album queues its songs in album order, and each song's media ID is its
            // audio address.
            assertEquals(listOf("https://media.example/audio/first-rain.wav", "https://media.example/audio/paper-boats.wav"),
                (0 until sessionPlayer.mediaItemCount).map { sessionPlayer.getMediaItemAt(it).mediaId })
            compose.onNodeWithText("Now playing").performClick()
            settle(compose, 300)
            compose.onNodeWithText("First Rain", substring = true).assertIsDisplayed()
            compose.onNodeWithContentDescription("Next").performClick()
            settle(compose, 500)
            // Next moves the session to index 1, and PulsePlayer's title follows the session's
            // current item.
            assertEquals(1, sessionPlayer.currentMediaItemIndex)
            assertEquals("Paper Boats", PulsePlayer.title)

            compose.onNodeWithText("Shuffle").performClick()
            // One click on the repeat button moves the mode from off to all.
            compose.onNodeWithText("Repeat off").performClick()
            settle(compose, 500)
            assertTrue(sessionPlayer.shuffleModeEnabled)
            assertEquals(Player.REPEAT_MODE_ALL, sessionPlayer.repeatMode)
            compose.onNodeWithText("Repeat all").assertIsDisplayed()

            compose.onNodeWithText("Sleep timer").performClick()
            compose.onNodeWithText("15 minutes").performClick()
            settle(compose, 300)
            compose.onNodeWithText("Sleep timer is on.").assertIsDisplayed()
            compose.onNodeWithContentDescription("Back").performClick()
            settle(compose, 300)
            compose.onNodeWithText("Now playing").performClick()
            settle(compose, 300)
            // The timer is still on after the panel is closed and reopened, so its state does not
            // live in the panel.
            compose.onNodeWithText("Sleep timer is on.").assertIsDisplayed()
            compose.onNodeWithText("Cancel timer").performClick()
            settle(compose, 300)
            compose.onNodeWithText("Sleep timer is on.").assertDoesNotExist()

            compose.onNodeWithContentDescription("Remove First Rain from queue").performClick()
            settle(compose, 300)
            // Removing one of two songs leaves one, and clearing leaves none and shows the
            // empty-queue text.
            assertEquals(1, sessionPlayer.mediaItemCount)
            compose.onNodeWithText("Clear queue").performClick()
            settle(compose, 300)
            assertEquals(0, sessionPlayer.mediaItemCount)
            compose.onNodeWithText("Your queue is empty. Add songs or play an album to start listening.").assertIsDisplayed()
        }
    }

    @Test
    fun playerRulesRestoreOnlySiteSongsIgnoreBadIndexesCycleRepeatSleepAndClampSeeks() {
        // Seeds the saved queue with three songs, the middle one hosted elsewhere; only the two
        // site songs are expected back. commit writes at once, so the restore below reads the
        // seeded value.
        context.getSharedPreferences("pulse-playback", Context.MODE_PRIVATE).edit().putString("queue", """
            [{"url":"https://media.example/audio/first-rain.wav","title":"First Rain","artist":"The Harbor Pulse"},
             {"url":"https://elsewhere.example/x.wav","title":"Elsewhere","artist":"?"},
             {"url":"https://media.example/audio/paper-boats.wav","title":"Paper Boats","artist":"The Harbor Pulse"}]""").commit()
        // Calls made while the controller still connects, and the launch's restore, share one controller.
        PulsePlayer.restoreQueue(context)
        PulsePlayer.updateProgress(context)
        launch("https://site.example/music/").use {
            settle(compose, 2_000)
            // The session's media notification controller is left out of the count, so only the
            // controllers the app opened are counted.
            assertEquals(1, session.connectedControllers.count { !session.isMediaNotificationController(it) })
            assertEquals(listOf("First Rain", "Paper Boats"), PulsePlayer.queueSnapshot().map { it.title })
            assertEquals(2, sessionPlayer.mediaItemCount)

            // Index 5 is beyond a two-song queue, so the call must leave both the snapshot and the
            // session unchanged.
            PulsePlayer.removeFromQueue(context, 5)
            settle(compose, 300)
            assertEquals(2, PulsePlayer.queueSnapshot().size)
            assertEquals(2, sessionPlayer.mediaItemCount)

            // Each call moves one step from the starting mode, off: off to all, all to one, then
            // one back to off.
            val modes = (1..3).map {
                PulsePlayer.cycleRepeat(context)
                settle(compose, 300)
                PulsePlayer.repeatMode
            }
            assertEquals(listOf(Player.REPEAT_MODE_ALL, Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_OFF), modes)

            PulsePlayer.toggle(context)
            settle(compose, 300)
            assertTrue(sessionPlayer.playWhenReady)
            // runTest runs the suspend helper to completion here; afterwards playback must be
            // paused.
            runTest { radioScreenPause(15, context) }
            settle(compose, 300)
            assertFalse(sessionPlayer.playWhenReady)

            // A negative seek clamps to 0, and a seek past the end clamps to the song's duration,
            // which is 1,000 ms for these one-second songs.
            PulsePlayer.seekTo(context, -500)
            settle(compose, 300)
            assertEquals(0L, PulsePlayer.positionMs)
            PulsePlayer.seekTo(context, 60_000)
            settle(compose, 300)
            assertEquals(sessionPlayer.duration, PulsePlayer.positionMs)
            assertEquals(1_000L, PulsePlayer.positionMs)

            compose.onNodeWithText("Now playing").performClick()
            settle(compose, 300)
            // Paused, so the one-second songs do not move on by themselves; the open panel follows each skip.
            compose.onNodeWithContentDescription("Previous").performClick()
            settle(compose, 500)
            compose.onNodeWithText("First Rain").assertIsDisplayed()
            compose.onNodeWithContentDescription("Next").performClick()
            settle(compose, 500)
            assertEquals("Paper Boats", PulsePlayer.title)
            compose.onNodeWithText("Paper Boats").assertIsDisplayed()
            compose.onNodeWithText("First Rain").assertDoesNotExist()
        }
    }

    @Test
    fun aDownloadIsListedWithItsProgressThenOpenedAndRemoved() {
        launch("https://site.example/music/first-rain/").use {
            compose.onNodeWithText("Download").performClick()
            settle(compose, 300)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The download is recorded in preferences under a key of download_ followed by its
            // DownloadManager ID, and it must be the only entry.
            val id = context.getSharedPreferences("pulse-downloads", Context.MODE_PRIVATE).all.keys.single().removePrefix("download_").toLong()
            val request = shadowOf(shadowOf(manager).getRequest(id))
            assertEquals("https://media.example/audio/first-rain.wav", request.uri.toString())
            // Setting fields on the shadow request changes what DownloadManager reports for this
            // ID, and the longer settle gives the screen time to show it.
            request.status = DownloadManager.STATUS_PENDING
            settle(compose, 1_200)
            compose.onNodeWithText("Cancel").assertIsDisplayed()

            compose.openFromDrawer("Downloads")
            request.status = DownloadManager.STATUS_RUNNING
            request.totalSize = 2048
            // 512 of 2,048 bytes gives 25%.
            request.bytesSoFar = 512
            settle(compose, 1_200)
            compose.onNodeWithText("Downloading · 25%").assertIsDisplayed()
            // 4,096 of 2,048 bytes would be 200%, so the label is expected to stop at 100%.
            request.bytesSoFar = 4096
            settle(compose, 1_200)
            compose.onNodeWithText("Downloading · 100%").assertIsDisplayed()
            compose.onNodeWithText("Cancel").assertIsDisplayed()

            request.status = DownloadManager.STATUS_SUCCESSFUL
            settle(compose, 1_200)
            compose.onNodeWithText("Ready offline").assertIsDisplayed()
            compose.onNodeWithText("Open").performClick()
            // Open must start an activity for an audio type through a content URI.
            val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals("audio/*", opened.type)
            assertEquals("content", opened.data!!.scheme)
            compose.onNodeWithText("Delete").performClick()
            settle(compose, 1_200)
            compose.onNodeWithText("No music downloads yet. Open a song or album and choose Download to listen offline.").assertIsDisplayed()
            // Delete must also remove the request from DownloadManager, leaving none.
            assertEquals(0, shadowOf(manager).requestCount)
        }
    }
}
