package org.qualafen.parikhpulse.data

/**
 * Every list defaults to empty, so a failure needs only success and message.
 */
data class AdminAnalyticsResult(
    val success: Boolean,
    val message: String,
    val summary: List<AdminMetric> = emptyList(),
    val daily: List<AdminMetric> = emptyList(),
    val topPages: List<AdminMetric> = emptyList(),
    val devices: List<AdminMetric> = emptyList(),
    val referrers: List<AdminMetric> = emptyList(),
    val events: List<AdminMetric> = emptyList(),
)
