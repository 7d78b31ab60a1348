package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun adminBookingAction(
    context: Context,
    bookingId: String,
    action: String,
    preferredDate: String,
    meetingTime: String,
    note: String
): FormSubmissionResult = withContext(Dispatchers.IO) {
    // When no session is stored, this returns early without making any network call.
    val token = AdminSessionStore.read(context) ?: return@withContext FormSubmissionResult(false, "Sign in to owner tools.")
    try {
        val connection = (URL("https://site.example/api/v1/index.php?resource=admin-bookings").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; connectTimeout = 10_000; readTimeout = 20_000
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
        }
        try {
            val payload = JSONObject()
                .put("bookingId", bookingId).put("action", action)
                .put("preferredDate", preferredDate)
                .put("meetingTime", meetingTime).put("note", note)
            // Kotlin's toByteArray encodes as UTF-8, which matches the charset declared in
            // Content-Type.
            connection.outputStream.use { it.write(payload.toString().toByteArray()) }
            val responseCode = connection.responseCode
            // Error replies are read from errorStream, which may be null; an empty object then
            // makes the fallback message apply.
            val stream = if (responseCode in 200..299) connection.inputStream else connection.errorStream
            val response = if (stream == null) JSONObject() else
                JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
            // An unauthorized response means the stored owner session is no longer valid.
            if (responseCode == 401) AdminSessionStore.clear(context)
            // Success needs both a 2xx status and "ok": true in the body; a 2xx reply without it
            // is reported as a failure.
            // A success without a message shows none, rather than the failure text.
            FormSubmissionResult(responseCode in 200..299 && response.optBoolean("ok"),
                response.optString("message").ifBlank { if (responseCode in 200..299 && response.optBoolean("ok")) "" else "The meeting request could not be updated." })
        } finally { connection.disconnect() }
    } catch (e: Throwable) { FormSubmissionResult(false, "Could not reach the secure appointment service.") }
}
