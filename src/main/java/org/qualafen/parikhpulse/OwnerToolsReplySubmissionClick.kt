/*
 * Click handler that puts a submission into the shared edit state, with the action set to reply
 * and the draft cleared.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.AdminSubmission

internal class OwnerToolsReplySubmissionClick(private val submission: AdminSubmission?, private val submissionEdit: MutableState<AdminSubmission?>, private val submissionAction: MutableState<String>, private val submissionReply: MutableState<String>) : () -> Unit {
    override fun invoke() {
        submissionEdit.value = submission
        // Only this value differs from OwnerToolsEditSubmissionClick.
        submissionAction.value = "reply"
        submissionReply.value = ""
    }
}
