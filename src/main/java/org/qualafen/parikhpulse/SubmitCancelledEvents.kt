/*
 * Saves an event list that already holds a cancellation and reports the result, like
 * publishOwnerEvents but without touching the form.
 */
package org.qualafen.parikhpulse

import android.content.Context

import androidx.compose.runtime.MutableState

import org.qualafen.parikhpulse.data.CommunityEvent
import org.qualafen.parikhpulse.data.SiteApi

internal suspend fun resubmitCancelledEvents(
    context: Context,
    updated: List<CommunityEvent>,
    ownerEvents: MutableState<List<CommunityEvent>>,
    eventMessage: MutableState<String>,
    bookingBusy: MutableState<Boolean>,
) {
    val saved = SiteApi.adminCommunityEvents(context, updated)
    // The reply's list is shown even on failure, and the busy flag is cleared last in both cases.
    ownerEvents.value = saved.events
    eventMessage.value = if (saved.ok) "Event cancelled. Existing RSVPs remain in the inbox." else saved.message
    bookingBusy.value = false
}
