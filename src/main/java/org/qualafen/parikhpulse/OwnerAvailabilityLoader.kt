/*
 * Loads the owner's availability as a suspending function of a CoroutineScope, so an instance can
 * be passed wherever such a function is expected. It queries the site API for the desired slots
 * and publishes the returned slots and message. On success it also clears the date and time
 * inputs, and then it clears the busy flag.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.qualafen.parikhpulse.data.AppointmentAvailabilityResult
import org.qualafen.parikhpulse.data.AppointmentSlot
import org.qualafen.parikhpulse.data.SiteApi

internal class OwnerAvailabilityLoader(
    private val context: Context,
    private val desired: List<AppointmentSlot>,
    private val ownerSlotsState: MutableState<List<AppointmentSlot>>,
    private val availabilityMessageState: MutableState<String>,
    private val availabilityDateState: MutableState<String>,
    private val availabilityTimeState: MutableState<String>,
    private val bookingBusyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val result: AppointmentAvailabilityResult = SiteApi.adminAvailability(
            this.context,
            this.desired,
        )
        // Slots and message are replaced whether or not result.ok is true, so a failure message
        // still reaches the UI.
        ownerSlotsState.value = result.slots
        availabilityMessageState.value = result.message
        // The inputs are cleared only on success, so a failed request leaves the entered date and
        // time for correction.
        if (result.ok) {
            availabilityDateState.value = ""
            availabilityTimeState.value = ""
        }
        // This runs after the result is applied, whether the result was ok or not.
        bookingBusyState.value = false
    }
}
