/*
 * Holds a challenge token together with its two integer operands.
 */
package org.qualafen.parikhpulse.data

data class MathChallenge(
    val token: String,
    val first: Int,
    val second: Int
)
