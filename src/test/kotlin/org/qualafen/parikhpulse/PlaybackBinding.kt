package org.qualafen.parikhpulse

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import org.qualafen.parikhpulse.audio.PulsePlaybackService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Does what Android does when the app's MediaController binds PulsePlaybackService: Robolectric
 * creates no service for bindService by itself, so the service is built here and its binder handed
 * on. Returns the running service.
 */
fun bindPlaybackService(): PulsePlaybackService {
    val application = ApplicationProvider.getApplicationContext<Application>()
    val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClass(application, PulsePlaybackService::class.java)
    val service = Robolectric.buildService(PulsePlaybackService::class.java, intent).create().get()
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
        intent,
        ComponentName(application, PulsePlaybackService::class.java),
        service.onBind(intent),
    )
    return service
}

/**
 * PulsePlayer keeps its controller and queue for the life of the process; each Robolectric test is a
 * new process on the same JVM, so a test that plays starts from a player with neither.
 */
fun forgetPlayer() {
    val player = org.qualafen.parikhpulse.audio.PulsePlayer
    fun field(name: String) = player.javaClass.getDeclaredField(name).apply { isAccessible = true }
    field("controllerFuture").set(player, null)
    field("playerListenerAttached").setBoolean(player, false)
    (field("entries").get(player) as MutableList<*>).clear()
    field("currentUrl").set(player, "")
    field("isPlaying").setBoolean(player, false)
}
