/*
 * Runs a Media3 session around one ExoPlayer for the life of the service and hands that session to
 * every controller that connects; PulsePlayer's MediaController reaches the player through it.
 */
package org.qualafen.parikhpulse.audio

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

class PulsePlaybackService : MediaSessionService() {
    private var player: ExoPlayer? = null
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        val player = ExoPlayer.Builder(this).build()
        this.player = player
        session = MediaSession.Builder(this, player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return session
    }

    override fun onDestroy() {
        session?.let {
            // The session's player is the ExoPlayer built in onCreate, so it is released before
            // the session itself.
            it.player.release()
            it.release()
        }
        session = null
        player = null
        super.onDestroy()
    }
}
