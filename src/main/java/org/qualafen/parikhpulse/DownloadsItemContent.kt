/*
 * Draws one downloads list entry: Content looks up the DownloadRow at the given index and wraps
 * DownloadCard in a 16dp rounded card colored with the theme surface, passing along the same
 * accent, context, manager, prefs and tick for every item.
 */
package org.qualafen.parikhpulse

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DownloadsItemContent(
    private val items: List<DownloadRow>,
    private val accent: Color,
    private val context: Context,
    private val manager: DownloadManager,
    private val prefs: SharedPreferences,
    private val tick: MutableIntState
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must be within items, as items[index] throws otherwise.
        val row = items[index]
        Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surface)) {
            DownloadCard(row, accent, context, manager, prefs, tick)
        }
    }
}
