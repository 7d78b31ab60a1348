/*
 * A process-wide singleton that keeps a cached copy of playback state and the song queue, and
 * forwards commands to a MediaController connected to PulsePlaybackService. Public calls usually
 * update the cached fields and the entries list first and notify observers. They then pass the
 * real player command through controller(), which reuses, waits for or builds the connection and
 * runs the command once it is ready. Queue edits are saved as JSON in shared preferences, and
 * restoreQueue reads them back. The one listener attached by listenTo keeps isPlaying, title and
 * lyrics in step with the player.
 */
package org.qualafen.parikhpulse.audio

import android.content.ComponentName
import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import org.json.JSONArray
import org.json.JSONObject

object PulsePlayer {
    /**
     * Shared by all calls so only one connection is built; reset to null when a finished future
     * throws on get, so the next call builds a fresh one.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * Guarded by locking on the list itself; removeFromQueue removes the same index from this list
     * and from the controller's items.
     */
    private val entries = mutableListOf<QueueEntry>()
    /**
     * A set, so registering the same lambda twice still calls it once per change.
     */
    private val observers = mutableSetOf<() -> Unit>()

    @Volatile
    var title = "Choose a song to begin"
        private set
    @Volatile
    var artist = "The Harbor Pulse"
        private set
    @Volatile
    var currentLyrics = ""
        private set
    @Volatile
    var currentUrl = ""
        private set
    @Volatile
    var isPlaying = false
        private set
    @Volatile
    var positionMs = 0L
        private set
    @Volatile
    var durationMs = 0L
        private set
    @Volatile
    var shuffleEnabled = false
        private set
    @Volatile
    var repeatMode = Player.REPEAT_MODE_OFF
        private set

    /**
     * Iterates a copy, so a callback may call observe or remove during dispatch without a
     * ConcurrentModificationException.
     */
    private fun changed() = observers.toList().forEach { it() }

    fun observe(callback: () -> Unit) { observers.add(callback) }
    fun remove(callback: () -> Unit) { observers.remove(callback) }

    /**
     * Each entry is written as an object with url, title, artist and lyrics, built under the lock;
     * apply() then saves the string without blocking the caller.
     */
    private fun persist(context: Context) {
        val array = JSONArray()
        synchronized(entries) {
            entries.forEach { entry ->
                array.put(JSONObject()
                    .put("url", entry.url)
                    .put("title", entry.title)
                    .put("artist", entry.artist)
                    .put("lyrics", entry.lyrics))
            }
        }
        context.getSharedPreferences("pulse-playback", Context.MODE_PRIVATE)
            .edit()
            .putString("queue", array.toString())
            .apply()
    }

    /**
     * Rebuilds entries from the saved JSON, replacing whatever the list held; a missing key reads
     * as "[]", which gives an empty queue.
     */
    fun restoreQueue(context: Context) {
        val raw = context.getSharedPreferences("pulse-playback", Context.MODE_PRIVATE)
            .getString("queue", "[]")
        // Malformed saved text falls back to an empty array instead of throwing, so it also ends
        // with an empty queue.
        val array = runCatching { JSONArray(raw) }.getOrDefault(JSONArray())
        synchronized(entries) {
            entries.clear()
            repeat(array.length()) { index ->
                val item = array.optJSONObject(index) ?: return@repeat
                val url = item.optString("url")
                // Entries whose url lacks this prefix are dropped during restore.
                if (url.startsWith("https://media.example/")) {
                    entries.add(QueueEntry(
                        url,
                        item.optString("title"),
                        item.optString("artist"),
                        item.optString("lyrics")
                    ))
                }
            }
        }
        // An empty restore never contacts the controller, although observers are still notified
        // below.
        if (entries.isNotEmpty()) {
            controller(context) { c ->
                synchronized(entries) {
                    // The display fields take the first entry whether or not the controller's
                    // items are replaced below.
                    entries.firstOrNull()?.let { first ->
                        title = first.title; artist = first.artist
                        currentLyrics = first.lyrics; currentUrl = first.url
                    }
                }
                // Items are loaded only into an empty controller, so restoring during a running
                // session leaves the current playlist alone; prepare without play leaves the
                // restored queue paused.
                if (c.mediaItemCount == 0) {
                    c.setMediaItems(synchronized(entries) {
                        entries.map { entry ->
                            MediaItem.Builder()
                                .setMediaId(entry.url)
                                .setUri(entry.url)
                                .setMediaMetadata(
                                    MediaMetadata.Builder()
                                        .setTitle(entry.title)
                                        .setArtist(entry.artist)
                                        .build()
                                )
                                .build()
                        }
                    })
                    c.prepare()
                }
            }
        }
        // Observers see the restored entries at once, while title and artist change later, when
        // the controller callback runs.
        changed()
    }

    /**
     * Locks on the object so concurrent calls see one controllerFuture. The ready callback runs
     * inline on the caller's thread for an already connected controller, otherwise later on the
     * main executor.
     */
    @Synchronized private fun controller(context: Context, ready: (MediaController) -> Unit) {
        controllerFuture?.takeIf { it.isDone && !it.isCancelled }?.let {
            // A finished future that throws means the connection failed; clearing it lets the code
            // below build a new one, which receives this command.
            try { ready(it.get()); return } catch (e: Exception) { controllerFuture = null }
        }
        // A controller that is still connecting is waited for rather than built a second time.
        controllerFuture?.takeIf { !it.isDone }?.let { pending ->
            pending.addListener({ try { ready(pending.get()) } catch (e: Exception) { } }, context.mainExecutor)
            return
        }
        // The token names PulsePlaybackService, so building the controller binds to that service.
        val token = SessionToken(
            context,
            ComponentName(context, PulsePlaybackService::class.java)
        )
        // buildAsync returns at once; both listeners below run after the connection succeeds or
        // fails.
        val future = MediaController.Builder(context, token).buildAsync()
        controllerFuture = future
        // A controller that fails to connect plays nothing, so the play state shown is put back.
        future.addListener({ runCatching { listenTo(future.get()) }.onFailure { isPlaying = false; changed() } }, context.mainExecutor)
        // Runs the requesting call's command once connected; a failure is ignored here, because
        // the listener above already handles it.
        future.addListener({
            try { ready(future.get()) } catch (e: Exception) { }
        }, context.mainExecutor)
    }

    /**
     * Set once and never cleared, so only the first controller that connects gets the listener.
     */
    private var playerListenerAttached = false

    /** Follows the controller's play state and current song, whichever call first reached it. */
    private fun listenTo(c: MediaController) {
        // Attach a player listener once so we track play state across track transitions
        if (!playerListenerAttached) {
            c.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                    changed()
                }
                // The title and artist come from the item's metadata. Lyrics are not carried on
                // the MediaItem, so they are found by matching mediaId, which is the url, against
                // entries. With no match, currentLyrics and currentUrl keep their old values.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    if (mediaItem != null) {
                        mediaItem.mediaMetadata?.let { meta ->
                            title = meta.title?.toString() ?: ""
                            artist = meta.artist?.toString() ?: ""
                            synchronized(entries) {
                                entries.find { it.url == mediaItem.mediaId }?.let { e ->
                                    currentLyrics = e.lyrics
                                    currentUrl = e.url
                                }
                            }
                            changed()
                        }
                    }
                }
            })
            playerListenerAttached = true
        }
    }

    /**
     * Replaces the whole queue with this one song. The cached state, including isPlaying = true,
     * is set before the controller connects; a failed connection sets isPlaying back to false.
     */
    fun play(context: Context, url: String, titleText: String, artistText: String, lyrics: String = "") {
        synchronized(entries) {
            entries.clear()
            entries.add(QueueEntry(url, titleText, artistText, lyrics))
        }
        persist(context)
        title = titleText; artist = artistText
        currentLyrics = lyrics; currentUrl = url
        isPlaying = true
        changed()
        controller(context) { c ->
            val metadata = MediaMetadata.Builder().setTitle(titleText).setArtist(artistText).build()
            val item = MediaItem.Builder().setMediaId(url).setUri(url).setMediaMetadata(metadata).build()
            // setMediaItem replaces the controller's whole playlist, matching the single entry
            // left in entries.
            c.setMediaItem(item)
            c.prepare()
            c.play()
        }
    }

    /**
     * Decides from the controller's live isPlaying, not the cached field; the listener then
     * updates the cache.
     */
    fun toggle(context: Context) = controller(context) { if (it.isPlaying) it.pause() else it.play() }

    /**
     * Sets the cached flag directly instead of waiting for the listener's callback.
     */
    fun pause(context: Context) = controller(context) { it.pause(); isPlaying = false; changed() }

    /**
     * With no next item, the call does nothing.
     */
    fun skipNext(context: Context) = controller(context) {
        if (it.hasNextMediaItem()) it.seekToNextMediaItem()
    }

    /**
     * At 4500 ms the call restarts the current song; at 2000 ms it goes to the previous item if
     * there is one, and otherwise does nothing.
     */
    fun skipPrevious(context: Context) = controller(context) {
        if (it.currentPosition > 3000) it.seekTo(0)
        else if (it.hasPreviousMediaItem()) it.seekToPreviousMediaItem()
    }

    /**
     * Meant to be polled. The cached position is clamped at 0. An unknown duration, which Media3
     * reports as C.TIME_UNSET, a negative value, is stored as 0.
     */
    fun updateProgress(context: Context) {
        controller(context) { c ->
            positionMs = c.currentPosition.coerceAtLeast(0L)
            durationMs = if (c.duration > 0) c.duration else 0L
            changed()
        }
    }

    /**
     * With a duration of 180000, a request of 200000 seeks to 180000 and -5 seeks to 0; an unknown
     * duration clamps only the lower bound.
     */
    fun seekTo(context: Context, position: Long) {
        controller(context) { c ->
            val max = if (c.duration > 0) c.duration else Long.MAX_VALUE
            val target = position.coerceIn(0L, max)
            c.seekTo(target)
            positionMs = target
            changed()
        }
    }

    /**
     * Indexes outside the controller's item range are ignored; seekToDefaultPosition starts the
     * chosen item from its default position.
     */
    fun playQueueIndex(context: Context, index: Int) = controller(context) { c ->
        if (index in 0 until c.mediaItemCount) {
            c.seekToDefaultPosition(index)
            c.play()
        }
    }

    /**
     * The cached flag changes before the controller applies it.
     */
    fun setShuffle(context: Context, enabled: Boolean) {
        shuffleEnabled = enabled
        changed()
        controller(context) { it.shuffleModeEnabled = enabled }
    }

    /**
     * Cycles from the controller's current mode, OFF to ALL to ONE to OFF, and caches the mode the
     * controller reports after the change.
     */
    fun cycleRepeat(context: Context) = controller(context) { c ->
        val next = when (c.repeatMode) {
            Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
            Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
            else -> Player.REPEAT_MODE_OFF
        }
        c.repeatMode = next
        repeatMode = c.repeatMode
        changed()
    }

    /**
     * Appends to entries and to the end of the controller's playlist, keeping the two lists in the
     * same order.
     */
    fun addToQueue(context: Context, url: String, titleText: String, artistText: String, lyrics: String = "") {
        synchronized(entries) { entries.add(QueueEntry(url, titleText, artistText, lyrics)) }
        persist(context)
        changed()
        controller(context) { c ->
            val metadata = MediaMetadata.Builder().setTitle(titleText).setArtist(artistText).build()
            c.addMediaItem(
                MediaItem.Builder().setMediaId(url).setUri(url).setMediaMetadata(metadata).build()
            )
        }
    }

    /**
     * An index outside entries leaves the list unchanged, but it is still saved and observers are
     * still notified.
     */
    fun removeFromQueue(context: Context, index: Int) {
        synchronized(entries) {
            if (index in entries.indices) entries.removeAt(index)
        }
        persist(context)
        changed()
        controller(context) { c ->
            if (index in 0 until c.mediaItemCount) c.removeMediaItem(index)
        }
    }

    fun clearQueue(context: Context) {
        synchronized(entries) { entries.clear() }
        persist(context)
        changed()
        // Once the controller is emptied, isPlaying is set false, so observers are notified a
        // second time.
        controller(context) { c ->
            c.clearMediaItems()
            isPlaying = false
            changed()
        }
    }

    /**
     * Copies under the lock, so callers can iterate without seeing concurrent edits.
     */
    fun queueSnapshot(): List<QueueEntry> = synchronized(entries) { entries.toList() }
}
