/*
 * Click handler that puts a submission into the shared edit state, with the action preset to
 * reviewed.
 */
package org.qualafen.parikhpulse

import androidx.compose.runtime.MutableState
import org.qualafen.parikhpulse.data.AdminSubmission

internal class OwnerToolsEditSubmissionClick(private val submission: AdminSubmission?, private val submissionEdit: MutableState<AdminSubmission?>, private val submissionAction: MutableState<String>, private val submissionReply: MutableState<String>) : () -> Unit {
    override fun invoke() {
        submissionEdit.value = submission
        submissionAction.value = "reviewed"
        // Each edit starts with an empty reply draft.
        submissionReply.value = ""
    }
}
