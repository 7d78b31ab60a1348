/*
 * Holds the signed-in member's numeric id, name and email.
 */
package org.qualafen.parikhpulse.data

data class MemberProfile(
    val id: Long,
    val name: String,
    val email: String,
)
