/*
 * Posts a booking id, an action name and a preferred date, with the stored session token as a
 * bearer header, and returns a FormSubmissionResult holding a success flag and a message.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun memberBookingAction(
    context: Context,
    id: String,
    action: String,
    preferredDate: String
): FormSubmissionResult = withContext(Dispatchers.IO) {
    // Without a stored token, no connection is opened and the caller gets a sign-in prompt.
    val sessionToken = MemberSessionStore.read(context)
        ?: return@withContext FormSubmissionResult(false, "Sign in to manage your meeting request.")
    try {
        val connection = (URL("https://member-site.example/api/v1/index.php?resource=member-booking-action").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; connectTimeout = 10_000; readTimeout = 15_000
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            setRequestProperty("Authorization", "Bearer $sessionToken")
        }
        try {
            val body = JSONObject().put("bookingId", id).put("action", action).put("preferredDate", preferredDate)
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val status = connection.responseCode
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val json = stream?.let { JSONObject(it.bufferedReader().use { reader -> reader.readText() }) } ?: JSONObject()
            // Success needs both a 2xx status and "ok" true; the server's message is passed
            // through either way, and the fallback text appears whenever that message is blank,
            // even on success.
            FormSubmissionResult(
                status in 200..299 && json.optBoolean("ok"),
                json.optString("message").ifBlank { "Could not send the request. Please try again." }
            )
        } finally { connection.disconnect() }
    } catch (_: Throwable) {
        // Network failures, timeouts and unparseable bodies all end here with the same message.
        FormSubmissionResult(false, "Could not reach member-site.example securely. Check your connection and try again.")
    }
}
