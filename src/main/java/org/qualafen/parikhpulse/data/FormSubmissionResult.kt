/*
 * Reports the outcome of a form submission as a success flag and a message.
 */
package org.qualafen.parikhpulse.data

data class FormSubmissionResult(
    val ok: Boolean,
    val message: String
)
