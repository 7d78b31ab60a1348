package org.qualafen.parikhpulse.data

/**
 * One labelled figure of the owner analytics; value is kept as the text the server sent.
 */
data class AdminMetric(
    val label: String,
    val value: String,
)
