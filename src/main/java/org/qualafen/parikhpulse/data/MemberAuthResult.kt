package org.qualafen.parikhpulse.data

/**
 * profile is null when the reply named no member.
 */
data class MemberAuthResult(
    val ok: Boolean,
    val message: String,
    val profile: MemberProfile? = null,
)
