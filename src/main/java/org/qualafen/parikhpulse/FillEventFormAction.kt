/*
 * Copies one existing event into the edit form's state holders, including its id, so the form
 * knows which event is being edited.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState

import org.qualafen.parikhpulse.data.CommunityEvent

internal fun fillEventForm(
    event: CommunityEvent,
    eventEditingId: MutableState<String>,
    eventTitle: MutableState<String>,
    eventDescription: MutableState<String>,
    eventDate: MutableState<String>,
    eventTime: MutableState<String>,
    eventLocation: MutableState<String>,
    eventFee: MutableState<String>,
    eventCapacity: MutableState<String>,
) {
    eventEditingId.value = event.id
    eventTitle.value = event.title
    eventDescription.value = event.description
    eventDate.value = event.date
    eventTime.value = event.time
    eventLocation.value = event.location
    eventFee.value = event.fee
    // Capacity is a number on the event but text in the form field, so 30 becomes "30".
    eventCapacity.value = event.capacity.toString()
}
