package org.qualafen.parikhpulse.data

/**
 * One internship application of the signed-in member.
 */
data class MemberApplication(
    val id: String,
    val submittedAt: String,
    val role: String,
    val status: String,
)
