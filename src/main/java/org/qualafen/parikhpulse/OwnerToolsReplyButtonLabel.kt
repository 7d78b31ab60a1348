/*
 * Picks the reply button text: a submission whose kind is exactly career gets a candidate-specific
 * label, and every other kind gets plain Reply.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.qualafen.parikhpulse.data.AdminSubmission

@Composable
internal fun RowScope.OwnerToolsReplyButtonLabel(submission: AdminSubmission) {
    Text(if (submission.kind == "career") "Reply to candidate" else "Reply")
}
