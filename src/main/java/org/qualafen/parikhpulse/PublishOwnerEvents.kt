/*
 * Sends the owner's full desired event list to the site, shows the outcome and, on success, resets
 * the event form for a new entry.
 */
package org.qualafen.parikhpulse

import android.content.Context

import androidx.compose.runtime.MutableState

import org.qualafen.parikhpulse.data.CommunityEvent
import org.qualafen.parikhpulse.data.SiteApi

internal suspend fun publishOwnerEvents(
    context: Context,
    desired: List<CommunityEvent>,
    ownerEvents: MutableState<List<CommunityEvent>>,
    eventMessage: MutableState<String>,
    bookingBusy: MutableState<Boolean>,
    eventTitle: MutableState<String>,
    eventDescription: MutableState<String>,
    eventDate: MutableState<String>,
    eventTime: MutableState<String>,
    eventLocation: MutableState<String>,
    eventFee: MutableState<String>,
    eventCapacity: MutableState<String>,
    eventEditingId: MutableState<String>,
) {
    // The whole list is sent, not just one event. The reply's events replace the local list
    // whether or not the save succeeded.
    val saved = SiteApi.adminCommunityEvents(context, desired)
    ownerEvents.value = saved.events
    // On failure, the site's own message is shown instead of the fixed success text.
    eventMessage.value = if (saved.ok) "Event published and available for RSVP." else saved.message
    bookingBusy.value = false
    // Form fields are kept on failure so the owner can retry without retyping. On success,
    // capacity returns to "30" and the editing id is emptied.
    if (saved.ok) {
        eventTitle.value = ""
        eventDescription.value = ""
        eventDate.value = ""
        eventTime.value = ""
        eventLocation.value = ""
        eventFee.value = ""
        eventCapacity.value = "30"
        eventEditingId.value = ""
    }
}
