/*
 * Sends one password-recovery step to the server as JSON and turns the reply into a
 * FormSubmissionResult. The action picks the step, and code and newPassword stay empty strings for
 * steps that do not use them. Any thrown error becomes a connection-failure message.
 */
package org.qualafen.parikhpulse.data

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun memberRecovery(action: String, email: String, code: String = "", newPassword: String = ""): FormSubmissionResult = withContext(Dispatchers.IO) {
    runCatching {
        val connection = (URL("https://api.example/api/v1/index.php?resource=member-recovery").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; connectTimeout = 10_000; readTimeout = 15_000
            setRequestProperty("Accept", "application/json"); setRequestProperty("Content-Type", "application/json; charset=utf-8")
        }
        try {
            val body = JSONObject().put("action", action).put("email", email).put("code", code).put("newPassword", newPassword)
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            val status = connection.responseCode
            // Non-2xx replies are read from errorStream so the server's message can still be
            // shown. That stream may be null, which is why the line below falls back to an empty
            // object.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val json = stream?.bufferedReader()?.use { JSONObject(it.readText()) } ?: JSONObject()
            // Success needs both a 2xx status and "ok": true, so a 200 without ok is a failure. A
            // blank message is replaced with the generic text.
            FormSubmissionResult(status in 200..299 && json.optBoolean("ok"), json.optString("message").ifBlank { "Could not complete password recovery." })
        } finally { connection.disconnect() }
    }.getOrElse { FormSubmissionResult(false, "Could not reach the secure account service.") }
}
