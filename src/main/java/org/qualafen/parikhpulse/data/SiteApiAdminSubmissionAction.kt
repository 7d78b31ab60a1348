/*
 * Sends an owner's action and message for one submission as a JSON POST to the admin-submissions
 * endpoint, using the stored admin session as a bearer token, and turns the reply into a
 * FormSubmissionResult. Without a stored session it returns at once and sends nothing. A 401 reply
 * clears the stored session so that the next call asks for sign-in again. Any thrown error, such
 * as a failed connection or a reply that is not JSON, becomes the single "could not reach" result.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal suspend fun siteApiAdminSubmissionAction(
    context: Context,
    submissionId: String,
    action: String,
    message: String
): FormSubmissionResult {
    val session = AdminSessionStore.read(context)
        ?: return FormSubmissionResult(false, "Sign in to owner tools.")
    return runCatching {
        val endpoint = URL("https://site.example/api/v1/index.php?resource=admin-submissions")
        (endpoint.openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            connectTimeout = 10_000
            readTimeout = 20_000
            setRequestProperty("Authorization", "Bearer $session")
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            try {
                outputStream.use { output ->
                    output.write(JSONObject().put("submissionId", submissionId).put("action", action).put("message", message).toString().toByteArray(Charsets.UTF_8))
                }
                // Reading responseCode sends the request after the body above has been written.
                val code = responseCode
                // When the stream is null, "{}" is parsed instead, so ok reads false and the blank
                // message falls back to the default text.
                val stream = if (code in 200..299) inputStream else errorStream
                val body = JSONObject(stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: "{}")
                if (code == 401) AdminSessionStore.clear(context)
                // Success needs both a 2xx status and "ok": true, so a 200 reply with ok false is
                // a failure that still shows the server's message.
                FormSubmissionResult(code in 200..299 && body.optBoolean("ok"), body.optString("message").ifBlank { "The submission could not be updated." })
            } finally {
                disconnect()
            }
        }
    }.getOrElse { FormSubmissionResult(false, "Could not reach the private submissions inbox.") }
}
