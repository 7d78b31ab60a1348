/*
 * Renders one admin submission as a card: a name and status header, a subtitle chosen by the
 * submission's kind, contact details and message, one button per attached file, and a row of
 * action buttons. The card holds no state of its own. Every click handler is built from the
 * MutableState objects passed in, so the screen that owns those states sees what the buttons
 * change. The shared busy flag disables every document button while it is true.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.qualafen.parikhpulse.data.AdminSubmission

internal class SubmissionCardContent(
    private val submission: AdminSubmission,
    private val accent: Color,
    private val scope: CoroutineScope,
    private val context: Context,
    private val bookingBusy: MutableState<Boolean>,
    private val submissionFileMessage: MutableState<String>,
    private val submissionEdit: MutableState<AdminSubmission?>,
    private val submissionAction: MutableState<String>,
    private val submissionReply: MutableState<String>,
) {
/**
 * Runs as an extension on ColumnScope, so the caller invokes it inside its own Column.
 */
@Composable
    fun ColumnScope.invoke() {
        Column(Modifier.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text(submission.name, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text(submission.status, color = accent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            // A "career" submission with role "Design" shows "Internship · Design". Any other kind
            // shows its purpose, or "Contact enquiry" when the purpose is blank.
            Text(if (submission.kind == "career") "Internship · ${submission.role}" else submission.purpose.ifBlank { "Contact enquiry" }, color = Muted, fontSize = 13.sp)
            // The event title and guest count appear only for the "community" kind.
            if (submission.kind == "community") Text("${submission.eventTitle} · ${submission.attendees} guest(s)", color = accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(submission.email, color = Muted, fontSize = 13.sp)
            if (submission.mobile.isNotBlank()) Text(submission.mobile, color = Muted, fontSize = 13.sp)
            if (submission.message.isNotBlank()) Text(submission.message, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, lineHeight = 19.sp, maxLines = 5)
            if (submission.files.isNotEmpty()) {
                Text("Private application documents", color = accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                // Only the index is used: it picks the file and tells the click handler which
                // document to fetch.
                submission.files.forEachIndexed { index, _ ->
                    val type = submission.files[index].substringAfterLast('.', "").uppercase()
                    // A new handler is built only when scope, context, submission or index
                    // changes. The state holders are passed in but are not keys.
                    val onClick = remember(scope, context, submission, index) { OwnerToolsFetchDocumentClick(scope, bookingBusy, submissionFileMessage, context, submission, index) }
                    OutlinedButton(onClick, modifier = Modifier.fillMaxWidth(), enabled = !bookingBusy.value) { OwnerToolsDocumentButtonLabel(index, type, bookingBusy) }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // The comparison is exact and case-sensitive, so only the status "Reviewed" hides
                // this button.
                if (submission.status != "Reviewed") {
                    val onAction = remember(submission) { OwnerToolsEditSubmissionClick(submission, submissionEdit, submissionAction, submissionReply) }
                    OutlinedButton(onAction) { Text("Mark reviewed") }
                }
                // The reply button appears for every status. Both action handlers receive the same
                // edit, action and reply states.
                val onPrimary = remember(submission) { OwnerToolsReplySubmissionClick(submission, submissionEdit, submissionAction, submissionReply) }
                Button(onPrimary, colors = ButtonDefaults.buttonColors(containerColor = accent)) { OwnerToolsReplyButtonLabel(submission) }
            }
        }
    }
}
