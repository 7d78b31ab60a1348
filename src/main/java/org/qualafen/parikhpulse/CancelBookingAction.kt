/*
 * Invoking it stores the booking as the pending cancellation target in shared state. No
 * cancellation request is sent here.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.MemberBooking

internal class CancelBookingAction(
    private val booking: MemberBooking,
    private val cancelTargetState: MutableState<MemberBooking?>
) : Function0<Unit> {
    override fun invoke() {

        cancelTargetState.value = booking
    }

}
