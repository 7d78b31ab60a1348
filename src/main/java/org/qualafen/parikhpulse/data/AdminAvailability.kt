/*
 * Loads the owner's appointment slots with a GET, or replaces them with a PUT when a slot list is
 * given, using the stored bearer token. Both modes parse the reply's slots array into an
 * AppointmentAvailabilityResult. Any thrown error becomes one generic failure.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun requestAdminAvailability(context: Context, slotsToSave: List<AppointmentSlot>?): AppointmentAvailabilityResult {
    val token = AdminSessionStore.read(context) ?: return AppointmentAvailabilityResult(false, "Sign in to owner tools.")
    return runCatching {
        val connection = (URL("https://pulse-site.example/api/v1/index.php?resource=admin-availability").openConnection() as HttpURLConnection).apply {
            // Null selects a read; any list, even an empty one, selects a save.
            requestMethod = if (slotsToSave == null) "GET" else "PUT"
            doOutput = slotsToSave != null
            connectTimeout = 10_000
            readTimeout = 15_000
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Accept", "application/json")
            if (slotsToSave != null) {
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
            }
        }
        try {
            if (slotsToSave != null) {
                // Only date and time are sent for each slot.
                val array = JSONArray(); slotsToSave.forEach { slot -> array.put(JSONObject().put("date", slot.date).put("time", slot.time)) }
                // The body is written before responseCode is read, because reading the status is
                // what sends the request.
                connection.outputStream.use { it.write(JSONObject().put("slots", array).toString().toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            val json = (if (status in 200..299) connection.inputStream else connection.errorStream)?.bufferedReader(Charsets.UTF_8)?.use { JSONObject(it.readText()) } ?: JSONObject()
            // A 401 still falls through, so the message and slots are parsed from the error body.
            if (status == 401) AdminSessionStore.clear(context)
            val array = json.optJSONArray("slots") ?: JSONArray()
            AppointmentAvailabilityResult(
                ok = status in 200..299 && json.optBoolean("ok"),
                message = json.optString("message").ifBlank { if (status in 200..299) "" else "Availability could not be saved." },
                slots = (0 until array.length()).mapNotNull { index ->
                    array.optJSONObject(index)?.let { AppointmentSlot(it.optString("id"), it.optString("date"), it.optString("time"), it.optString("status"), it.optString("bookingId")) }
                }
            )
        } finally {
            connection.disconnect()
        }
    }.getOrElse { AppointmentAvailabilityResult(false, "Could not reach the secure availability service.") }
}
