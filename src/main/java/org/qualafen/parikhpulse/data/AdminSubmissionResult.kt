/*
 * Pairs a success flag and message with submissions, empty by default.
 */
package org.qualafen.parikhpulse.data

data class AdminSubmissionResult(
    val ok: Boolean,
    val message: String,
    val submissions: List<AdminSubmission> = emptyList(),
)
