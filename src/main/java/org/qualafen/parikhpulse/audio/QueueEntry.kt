/*
 * One queued song: stream URL, display title and artist, lyrics.
 */
package org.qualafen.parikhpulse.audio

data class QueueEntry(
    val url: String,
    val title: String,
    val artist: String,
    val lyrics: String = "",
)
