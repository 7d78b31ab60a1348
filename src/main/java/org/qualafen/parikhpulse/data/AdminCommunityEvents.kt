/*
 * Reads or replaces the owner's community event list over an authenticated call on the IO
 * dispatcher: a PUT with a JSON body when `save` is given, otherwise a GET, with the response's
 * `events` array parsed back either way.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Loads the owner's community events, or replaces them with `save` when it is given.
suspend fun SiteApi.adminCommunityEvents(context: Context, save: List<CommunityEvent>? = null): CommunityEventsResult = withContext(Dispatchers.IO) {
    val token = AdminSessionStore.read(context) ?: return@withContext CommunityEventsResult(false, "Sign in to owner tools.")
    // Timeouts, I/O errors and invalid JSON all become the unreachable-service result.
    runCatching {
        val connection = (URL("https://owner-portal.example/api/v1/index.php?resource=admin-events").openConnection() as HttpURLConnection).apply {
            requestMethod = if (save == null) "GET" else "PUT"
            doOutput = save != null
            connectTimeout = 10_000
            readTimeout = 15_000
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Accept", "application/json")
            if (save != null) setRequestProperty("Content-Type", "application/json; charset=utf-8")
        }
        try {
            if (save != null) {
                val payload = JSONArray().apply { save.forEach { event -> put(JSONObject().put("id", event.id).put("title", event.title).put("description", event.description).put("date", event.date).put("time", event.time).put("location", event.location).put("fee", event.fee).put("capacity", event.capacity).put("status", event.status)) } }
                JSONObject().put("events", payload).toString().let { connection.outputStream.use { stream -> stream.write(it.toByteArray()) } }
            }
            // Reading the status sends the request, so the PUT body must be written first.
            val status = connection.responseCode
            // Non-2xx bodies come from the error stream; a null stream yields an empty object, so
            // the opt lookups fall back to defaults.
            val json = (if (status in 200..299) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { JSONObject(it.readText()) } ?: JSONObject()
            // A 401 drops the stored token so the next call asks for sign-in.
            if (status == 401) AdminSessionStore.clear(context)
            val events = json.optJSONArray("events") ?: JSONArray()
            // Success needs a 2xx status and `ok` true; a 200 with `ok` false fails with the
            // server message, and parsed events are returned either way.
            CommunityEventsResult(status in 200..299 && json.optBoolean("ok"), json.optString("message").ifBlank { if (status in 200..299) "" else "Community events could not be saved." }, (0 until events.length()).mapNotNull(events::optJSONObject).map(SiteApi::toCommunityEvent))
        } finally { connection.disconnect() }
    }.getOrElse { CommunityEventsResult(false, "Could not reach the private events service.") }
}
