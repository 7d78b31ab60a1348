/*
 * Fetches appointment slots with a JSON GET and builds an AppointmentAvailabilityResult from them.
 * Any exception from the connection, the stream or JSON parsing becomes a failed result with a
 * fixed message. The connection is disconnected in the finally block before either result is
 * returned.
 */
package org.qualafen.parikhpulse.data

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

internal fun appointmentAvailability(): AppointmentAvailabilityResult = runCatching {
    val connection = URL("https://portal.example/api/v1/index.php?resource=appointment-availability").openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "GET"
        connection.connectTimeout = 10000
        connection.readTimeout = 12000
        connection.setRequestProperty("Accept", "application/json")
        val code = connection.responseCode
        // Non-2xx responses are read from the error stream, so a server message can still be
        // shown. A null stream leaves the body null, and an empty object stands in for it.
        val responseBody = (if (code in 200..299) connection.inputStream else connection.errorStream)
            ?.bufferedReader()
            ?.use { it.readText() }
        val json = responseBody?.let { JSONObject(it) } ?: JSONObject()
        // A missing slots array gives an empty list, and entries that are not objects are skipped.
        // Missing slot fields become empty strings, except status, which falls back to available.
        val slots = json.optJSONArray("slots") ?: JSONArray()
        // ok needs both a 2xx status and a true ok flag in the body, so a 200 response without the
        // flag still counts as a failure.
        AppointmentAvailabilityResult(
            ok = code in 200..299 && json.optBoolean("ok"),
            message = json.optString("message"),
            slots = (0 until slots.length()).mapNotNull { index -> slots.optJSONObject(index) }.map { item ->
                AppointmentSlot(
                    id = item.optString("id"),
                    date = item.optString("date"),
                    time = item.optString("time"),
                    status = item.optString("status", "available"),
                    bookingId = item.optString("bookingId"),
                )
            },
        )
    } finally {
        connection.disconnect()
    }
}.getOrElse {
    AppointmentAvailabilityResult(false, "Live appointment availability could not be loaded.")
}
