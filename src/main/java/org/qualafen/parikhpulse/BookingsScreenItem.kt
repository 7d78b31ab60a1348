/*
 * Renders one booking from a lazy list as a rounded card in the theme's surface colour. It looks
 * the booking up by index and hands it to BookingCardBody, along with the accent, context,
 * coroutine scope, message, refresh counter and cancel-target states.
 */
package org.qualafen.parikhpulse

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import org.qualafen.parikhpulse.data.MemberBooking

@Composable
internal fun BookingsScreenItem(
    lazyScope: LazyItemScope,
    index: Int,
    items: List<MemberBooking>,
    accent: Color,
    context: Context,
    coroutineScope: CoroutineScope,
    message: MutableState<String>,
    refresh: MutableIntState,
    cancelTarget: MutableState<MemberBooking?>
) {
    // The index must lie within items, or this lookup throws.
    val booking = items[index]
    Card(
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // The mutable states are passed on as the same objects, so values that BookingCardBody
        // writes into them are seen by whoever owns them.
        BookingCardBody(booking, accent, context, coroutineScope, message, refresh, cancelTarget)
    }
}
