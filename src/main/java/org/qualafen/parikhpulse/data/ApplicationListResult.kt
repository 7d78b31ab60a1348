/*
 * Pairs a success flag and message with applications, empty by default.
 */
package org.qualafen.parikhpulse.data

data class ApplicationListResult(
    val ok: Boolean,
    val message: String,
    val applications: List<MemberApplication> = emptyList(),
)
