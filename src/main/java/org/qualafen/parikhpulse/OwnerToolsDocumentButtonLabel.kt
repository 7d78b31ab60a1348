/*
 * Draws the label inside a row-scoped button for opening an application document: a paperclip
 * icon, a small gap, then text that switches to a loading message whenever the shared busy flag is
 * true.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.OwnerToolsDocumentButtonLabel(index: Int, ext: String, bookingBusy: MutableState<Boolean>) {
    // No content description is given, so accessibility services skip the icon and rely on the
    // text beside it.
    Icon(Icons.Default.AttachFile, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    // Documents are numbered from 1 for the owner.
    Text(if (bookingBusy.value) "Loading document\u2026" else "Open application document ${index + 1} \u00b7 $ext")
}
