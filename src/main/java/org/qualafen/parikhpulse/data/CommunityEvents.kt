/*
 * Loads upcoming community events with a JSON GET and maps each event object through
 * SiteApi.toCommunityEvent into a CommunityEventsResult. Any exception becomes a failed result
 * with a fixed message.
 */
package org.qualafen.parikhpulse.data

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

internal fun communityEvents(): CommunityEventsResult = runCatching {
    val connection = URL("https://portal.example/api/v1/index.php?resource=community-events").openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "GET"
        connection.connectTimeout = 10000
        connection.readTimeout = 12000
        connection.setRequestProperty("Accept", "application/json")
        val code = connection.responseCode
        val responseBody = (if (code in 200..299) connection.inputStream else connection.errorStream)
            ?.bufferedReader()
            ?.use { it.readText() }
        val json = responseBody?.let { JSONObject(it) } ?: JSONObject()
        // A missing events array gives an empty list, and entries that are not objects are dropped
        // before mapping.
        val events = json.optJSONArray("events") ?: JSONArray()
        // Here success depends only on the 2xx status. The server message is kept only on failure,
        // so a successful result always carries an empty message.
        CommunityEventsResult(
            ok = code in 200..299,
            message = if (code in 200..299) "" else json.optString("message"),
            events = (0 until events.length()).mapNotNull { index -> events.optJSONObject(index) }.map(SiteApi::toCommunityEvent),
        )
    } finally {
        connection.disconnect()
    }
}.getOrElse {
    CommunityEventsResult(false, "Upcoming meetups could not be loaded.")
}
