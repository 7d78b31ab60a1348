/*
 * Fetches the signed-in member's meeting requests with a GET that carries the stored token as a
 * bearer header, then maps the "bookings" array into MemberBooking items. A 401 clears the stored
 * session. After that, this function and memberBookingAction both return their sign-in prompt
 * without a request until memberAuth stores a new token.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun memberBookings(context: Context): BookingListResult = withContext(Dispatchers.IO) {
    val sessionToken = MemberSessionStore.read(context)
        ?: return@withContext BookingListResult(false, "Sign in to view meeting requests.")
    try {
        val connection = (URL("https://member-site.example/api/v1/index.php?resource=member-bookings").openConnection() as HttpURLConnection).apply {
            // These timeouts are shorter than those of the POST calls: 8 seconds to connect and 12
            // seconds to read.
            requestMethod = "GET"; connectTimeout = 8_000; readTimeout = 12_000
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Authorization", "Bearer $sessionToken")
        }
        try {
            val status = connection.responseCode
            // A 401 body is not read: the status alone ends the session, whatever the body holds.
            val stream = if (status in 200..299) connection.inputStream else if (status == 401) null else connection.errorStream
            val json = stream?.let { JSONObject(it.bufferedReader().use { body -> body.readText() }) } ?: JSONObject()
            if (status == 401) {
                MemberSessionStore.clear(context)
                return@withContext BookingListResult(false, "Your session expired. Sign in again.")
            }
            if (status !in 200..299) return@withContext BookingListResult(false, json.optString("message").ifBlank { "Could not load meeting requests." })
            // A reply with no "bookings" array gives an empty list that still counts as success.
            val array = json.optJSONArray("bookings") ?: JSONArray()
            // Entries that are not objects are dropped, so [obj, 5, obj] yields two bookings; any
            // missing field becomes an empty string.
            val items = (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { item ->
                MemberBooking(item.optString("id"), item.optString("submittedAt"), item.optString("preferredDate"), item.optString("format"), item.optString("purpose"), item.optString("status"), item.optString("meetingTime"))
            }
            // On success, the message is empty.
            BookingListResult(true, "", items)
        } finally { connection.disconnect() }
    } catch (_: Throwable) {
        // A body that is not valid JSON also ends here, as does any connection failure.
        BookingListResult(false, "Could not reach your meeting requests securely.")
    }
}
