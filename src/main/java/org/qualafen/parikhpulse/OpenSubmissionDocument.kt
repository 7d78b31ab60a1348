/*
 * Downloads one document attached to an admin submission through SiteApi, posts the result message
 * into shared Compose state, and then tries to open the saved file in an external viewer. The busy
 * flag is cleared before the file is checked, and a failed launch replaces the message with a
 * fallback.
 */
package org.qualafen.parikhpulse

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import org.qualafen.parikhpulse.data.AdminSubmission
import org.qualafen.parikhpulse.data.SiteApi

suspend fun openSubmissionDocument(
    context: Context,
    submission: AdminSubmission,
    documentIndex: Int,
    bookingBusyState: MutableState<Boolean>,
    submissionFileMessageState: MutableState<String>
) {
    val result = SiteApi.adminSubmissionDocument(
        context,
        submission.id,
        documentIndex
    )
    // The busy flag is cleared whether or not the download succeeded.
    bookingBusyState.value = false
    submissionFileMessageState.value = result.message
    val file = result.file
    if (result.ok && file != null) {
        // Any extension other than pdf or doc, such as "txt", falls back to the docx type.
        val mimeType = when (file.extension.lowercase()) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            else -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        }
        runCatching {
            // getUriForFile throws if the file lies outside the paths configured for this
            // authority, and runCatching catches that.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.updates",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }.onFailure {
            submissionFileMessageState.value =
                "Document saved privately, but no compatible viewer is installed."
        }
    }
}
