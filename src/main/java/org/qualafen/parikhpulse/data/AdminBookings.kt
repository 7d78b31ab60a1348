/*
 * Loads the owner's meeting requests from the admin-bookings endpoint with the bearer token kept
 * by AdminSessionStore, running the blocking network work on the IO dispatcher. The HTTP status
 * and the body's "ok" flag choose between a session-expired result, a failure and a success; a 401
 * also clears the stored session. Booking fields read with optString become empty strings when
 * absent.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun adminBookings(context: Context): AdminBookingResult = withContext(Dispatchers.IO) {
    // Without a stored token no request is sent.
    val token = AdminSessionStore.read(context) ?: return@withContext AdminBookingResult(
        false, "Sign in to owner tools."
    )
    try {
        val connection = (URL("https://site.example/api/v1/index.php?resource=admin-bookings").openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"; connectTimeout = 10_000; readTimeout = 15_000
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Accept", "application/json")
        }
        try {
            val responseCode = connection.responseCode
            val stream = if (responseCode in 200..299) connection.inputStream else connection.errorStream
            // A null error stream gives an empty object, so the opt lookups below fall back to the
            // default messages.
            val response = if (stream == null) JSONObject() else
                JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
            when {
                responseCode == 401 -> {
                    AdminSessionStore.clear(context)
                    AdminBookingResult(false, response.optString("message")
                        .ifBlank { "Your owner session expired. Sign in again." })
                }
                // A 2xx reply lacking "ok": true still counts as a failure.
                responseCode !in 200..299 || !response.optBoolean("ok") ->
                    AdminBookingResult(false, response.optString("message")
                        .ifBlank { "Meeting requests could not be loaded." })
                else -> {
                    val items = response.optJSONArray("bookings") ?: JSONArray()
                    // Entries that are not JSON objects are skipped: an array of three items whose
                    // second is a string yields two bookings.
                    AdminBookingResult(true, "", (0 until items.length()).mapNotNull { index ->
                        items.optJSONObject(index)?.let { item -> AdminBooking(
                            id = item.optString("id"), submittedAt = item.optString("submittedAt"),
                            name = item.optString("name"), email = item.optString("email"),
                            mobile = item.optString("mobile"), purpose = item.optString("purpose"),
                            preferredDate = item.optString("preferredDate"), format = item.optString("format"),
                            status = item.optString("status"), meetingTime = item.optString("meetingTime"),
                            slotId = item.optString("slotId")
                        ) }
                    })
                }
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Throwable) {
        // Any throwable raised above, including a body that is not a JSON object, ends here.
        AdminBookingResult(false, "Could not reach the private meeting inbox.")
    }
}
