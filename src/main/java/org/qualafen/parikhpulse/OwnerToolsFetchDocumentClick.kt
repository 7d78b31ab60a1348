/*
 * Click handler for opening a submission's document, where openSubmissionDocument runs in the
 * given scope and receives the same busy flag and message states that this handler sets.
 */
package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.qualafen.parikhpulse.data.AdminSubmission

// Marks the owner tools as busy and loads the submission's document in the background.
internal class OwnerToolsFetchDocumentClick(private val scope: CoroutineScope, private val bookingBusy: MutableState<Boolean>, private val submissionFileMessage: MutableState<String>, private val context: Context, private val submission: AdminSubmission, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Set before the launch so the button label shows its loading text on this click.
        bookingBusy.value = true
        submissionFileMessage.value = "Fetching a protected document\u2026"
        scope.launch {
            openSubmissionDocument(context, submission, index, bookingBusy, submissionFileMessage)
        }
    }
}
