/*
 * Wraps the outcome of an events request: a success flag, a message, and events that default to
 * empty.
 */
package org.qualafen.parikhpulse.data

data class CommunityEventsResult(
    val ok: Boolean,
    val message: String,
    val events: List<CommunityEvent> = emptyList()
)
