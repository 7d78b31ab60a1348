/*
 * Fetches owner analytics for a from–to range using the stored bearer token, and turns the JSON
 * reply into an AdminAnalyticsResult. A 401, a non-2xx status or ok=false ends in a failure
 * message. On success, four summary counters and five labelled lists are read through
 * parseMetricList. Any thrown error, including a network failure or an unparsable body, ends in
 * one generic failure result.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal suspend fun requestAdminAnalytics(context: Context, from: String, to: String): AdminAnalyticsResult {
    // Without a stored token, no request is made.
    val token = AdminSessionStore.read(context) ?: return AdminAnalyticsResult(false, "Sign in to owner tools.")
    return runCatching {
        val endpoint = URL("https://pulse-site.example/api/v1/index.php?resource=admin-analytics&from=${SiteApi.enc(from)}&to=${SiteApi.enc(to)}")
        val connection = (endpoint.openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 10_000
            readTimeout = 15_000
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Accept", "application/json")
        }
        try {
            val status = connection.responseCode
            // Error replies carry their JSON body on errorStream; a null stream gives an empty
            // JSONObject, so the checks below fall back to their default messages.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val json = stream?.bufferedReader(Charsets.UTF_8)?.use { JSONObject(it.readText()) } ?: JSONObject()
            // Clearing the session on 401 makes the next call stop at the token check instead of
            // resending a rejected token.
            if (status == 401) {
                AdminSessionStore.clear(context)
                return@runCatching AdminAnalyticsResult(false, json.optString("message").ifBlank { "Your owner session expired. Sign in again." })
            }
            // A 2xx reply still fails unless its body says ok is true.
            if (status !in 200..299 || !json.optBoolean("ok")) {
                return@runCatching AdminAnalyticsResult(false, json.optString("message").ifBlank { "Analytics could not be loaded." })
            }
            val metrics = json.optJSONObject("metrics") ?: JSONObject()
            // Missing counters read as 0, so a reply without metrics shows "0" for each one.
            val summary = listOf(
                AdminMetric("Page views", metrics.optLong("pageViews").toString()),
                AdminMetric("Unique visitors", metrics.optLong("uniqueVisitors").toString()),
                AdminMetric("Sessions", metrics.optLong("sessions").toString()),
                AdminMetric("Average engaged seconds", metrics.optLong("averageEngagementSeconds").toString())
            )
            AdminAnalyticsResult(
                success = true,
                message = "",
                summary = summary,
                daily = parseMetricList(json, "daily", "day", "views"),
                topPages = parseMetricList(json, "topPages", "path", "views"),
                devices = parseMetricList(json, "devices", "device", "visits"),
                referrers = parseMetricList(json, "referrers", "source", "visits"),
                events = parseMetricList(json, "events", "event", "count")
            )
        } finally {
            connection.disconnect()
        }
    }.getOrElse {
        AdminAnalyticsResult(false, "Could not reach secure analytics.")
    }
}

/**
 * A missing array gives an empty list and non-object entries are dropped, so
 * [{"path":"/","views":12}, 5] yields the single metric ("/", "12").
 */
private fun parseMetricList(json: JSONObject, key: String, labelKey: String, valueKey: String): List<AdminMetric> {
    val array = json.optJSONArray(key) ?: return emptyList()
    return (0 until array.length()).mapNotNull { index ->
        array.optJSONObject(index)?.let {
            AdminMetric(it.optString(labelKey), it.optString(valueKey))
        }
    }
}
