/*
 * Renders one download as a card body from a DownloadRow: a bold title, a status line chosen from
 * the DownloadManager status, a progress bar only while running with a known size, and actions.
 * Open appears only for a successful row with a non-blank localUri and runs OpenDownloadAction;
 * the remove button always runs DownloadRemoveAction with the manager, prefs and tick.
 */
package org.qualafen.parikhpulse

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Body of a single download card: title, status line, progress and actions.
@Composable
internal fun DownloadCard(
    row: DownloadRow,
    accent: Color,
    context: Context,
    manager: DownloadManager,
    prefs: SharedPreferences,
    tick: MutableIntState
) {
    Column(Modifier.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(row.title, fontWeight = FontWeight.Bold, fontSize = 17.sp)
        // Any other status, including running, lands in the else branch: with total 2000 and
        // downloaded 500 it shows 25%, multiplying before dividing so the Long math keeps
        // precision, and a total of 0 or less shows no percentage instead of dividing by zero.
        val subtitle = when (row.status) {
            DownloadManager.STATUS_SUCCESSFUL -> "Ready offline"
            DownloadManager.STATUS_PAUSED -> "Paused"
            DownloadManager.STATUS_PENDING -> "Waiting to start"
            DownloadManager.STATUS_FAILED -> "Download failed \u00b7 retry from the song page"
            else -> if (row.total > 0) "Downloading \u00b7 ${(row.downloaded * 100 / row.total).coerceIn(0L, 100L)}%" else "Downloading"
        }
        Text(subtitle, color = Muted, fontSize = 13.sp)
        // The fraction, 500/2000 = 0.25 in the same example, is guarded by total > 0 like the
        // subtitle.
        if (row.status == DownloadManager.STATUS_RUNNING && row.total > 0) LinearProgressIndicator({ row.downloaded.toFloat() / row.total.toFloat() }, Modifier.fillMaxWidth(), color = accent)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            row.localUri?.takeIf { row.status == DownloadManager.STATUS_SUCCESSFUL && it.isNotBlank() }?.let {
                OutlinedButton(OpenDownloadAction(this, context, row)::invoke) { Text("Open") }
            }
            // Both labels call DownloadRemoveAction. Delete is shown for finished rows (successful or
            // failed), Cancel for the rest.
            TextButton(DownloadRemoveAction(manager, row, prefs, tick)::invoke) { Text(if (row.status == DownloadManager.STATUS_SUCCESSFUL || row.status == DownloadManager.STATUS_FAILED) "Delete" else "Cancel", color = Color(0xFFFF8A8A)) }
        }
    }
}
