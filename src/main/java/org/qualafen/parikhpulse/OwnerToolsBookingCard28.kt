/*
 * Renders one booking as a rounded card inside a lazy list item, choosing the booking by the index
 * the lazy list supplies. The card body is drawn by BookingCardContent. Each call passes that
 * function the booking, the accent colour and the same five mutable state holders, so every card
 * built by one instance shares those holders.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.qualafen.parikhpulse.data.AdminBooking

class OwnerToolsBookingCard28(
    private val items: List<AdminBooking>,
    private val accent: Color,
    private val bookingEdit: MutableState<AdminBooking?>,
    private val bookingAction: MutableState<String>,
    private val bookingDate: MutableState<String>,
    private val bookingTime: MutableState<String>,
    private val bookingNote: MutableState<String>,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // An index outside items throws, so the list's item count must equal items.size.
    val booking = items[index]
    Card(
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
      BookingCardContent(
          booking,
          accent,
          bookingEdit,
          bookingAction,
          bookingDate,
          bookingTime,
          bookingNote,
      )
    }
  }
}
