/*
 * Draws the delete icon and the label for a download row's removal button.
 */
package org.qualafen.parikhpulse

import android.app.DownloadManager

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DownloadActionLabel(
    private val entry: DownloadRow
) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        Icon(Icons.Default.Delete, null)

        // A running or pending download reads "Cancel" because it is still in progress. Any other
        // status, such as successful or failed, reads "Remove".
        Text(

            if (

                entry.status == DownloadManager.STATUS_RUNNING ||

                entry.status == DownloadManager.STATUS_PENDING

            ) "Cancel"

            else "Remove"

        )
    }
}
