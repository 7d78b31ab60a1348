/*
 * Draws one row of the owner's appointment slot list, showing the slot's date, time and status.
 * For an available slot it adds a Remove button, which sends the server a replacement availability
 * list without that slot. The row shares the slot list, the busy flag and the message state with
 * its caller. The busy flag is set before the request is launched and cleared after the server's
 * reply has replaced the list and the message.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.qualafen.parikhpulse.data.AppointmentSlot
import org.qualafen.parikhpulse.data.SiteApi

/**
 * The constructor captures the slot and the shared states, so invoke only needs the caller's
 * column scope.
 */
internal class SlotCardContent(
    private val slot: AppointmentSlot,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val accent: Color,
    private val ownerSlotsState: MutableState<List<AppointmentSlot>>,
    private val bookingBusyState: MutableState<Boolean>,
    private val availabilityMessageState: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
                        Arrangement.SpaceBetween,
                        Alignment.CenterVertically
                    ) {
                        Column {
                            // The zone label is fixed text and does not depend on the device's
                            // time zone.
                            Text("${slot.date} · ${slot.time} Asia/Kolkata", fontWeight = FontWeight.SemiBold)
                            // Only the first character is capitalised, so "booked" becomes
                            // "Booked". An empty status stays empty.
                            val label = slot.status.replaceFirstChar { char -> char.uppercase() }
                            // Only the exact lowercase "available" gets the accent colour. Every
                            // other status is drawn in Muted.
                            Text(label, color = if (slot.status == "available") accent else Muted, fontSize = 12.sp)
                        }
                        if (slot.status == "available") {
                            TextButton({
                                // Remaining open slots without this one become the new availability
                                val slots = ownerSlotsState.value.filter { it.id != slot.id && it.status == "available" }
                                // The flag is set synchronously in the click handler, so the UI
                                // shows the busy state before the coroutine starts.
                                bookingBusyState.value = true
                                coroutineScope.launch {
                                    // The whole remaining list is sent as the new availability,
                                    // rather than a deletion of one id.
                                    val result = SiteApi.adminAvailability(context, slots)
                                    // The displayed list becomes whatever the server returns, not
                                    // the locally filtered list.
                                    ownerSlotsState.value = result.slots
                                    availabilityMessageState.value = result.message
                                    bookingBusyState.value = false
                                }
                            }) { Text("Remove") }
                        }
                    }
    }
}
