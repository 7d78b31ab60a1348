/*
 * Marks one owner event as cancelled and saves the whole event list in the background. It acts as
 * a no-argument function, so it can be passed wherever a plain click handler is expected.
 */
package org.qualafen.parikhpulse

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.qualafen.parikhpulse.data.CommunityEvent

internal class CancelOwnerEventAction(
    private val scope: CoroutineScope,
    private val ownerEvents: MutableState<List<CommunityEvent>>,
    private val event: CommunityEvent,
    private val bookingBusy: MutableState<Boolean>,
    private val context: Context,
    private val eventMessage: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Builds a new list instead of changing the shown one, which stays as it was until the
        // server reply replaces it. An id that matches no item leaves every item unchanged.
        val updated = ownerEvents.value.map { item ->
            if (item.id == event.id) item.copy(status = "cancelled") else item
        }
        // Set before the launch; resubmitCancelledEvents clears it when the save call returns.
        bookingBusy.value = true
        scope.launch {
            resubmitCancelledEvents(context, updated, ownerEvents, eventMessage, bookingBusy)
        }
    }
}
