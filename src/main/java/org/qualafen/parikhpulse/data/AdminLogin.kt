/*
 * Posts owner credentials as JSON and, only when the server accepts them, stores the returned
 * token with AdminSessionStore so the other admin calls can send it as a bearer token; every
 * outcome is reported as a FormSubmissionResult.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun SiteApi.adminLogin(username: String, password: String, context: Context): FormSubmissionResult = withContext(Dispatchers.IO) {
    // Network or parsing exceptions yield the unreachable-service result and store nothing.
    runCatching {
        val connection = (URL("https://owner-portal.example/api/v1/index.php?resource=admin-auth").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            connectTimeout = 10_000
            readTimeout = 15_000
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
        }
        try {
            JSONObject().put("username", username).put("password", password)
                .toString().let { connection.outputStream.use { stream -> stream.write(it.toByteArray()) } }
            val status = connection.responseCode
            // An error status reads the error stream; a missing body becomes an empty object,
            // leaving the token empty.
            val json = (if (status in 200..299) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { JSONObject(it.readText()) } ?: JSONObject()
            val token = json.optString("token")
            // Only a 64-character lowercase hex token is accepted as a session.
            if (status in 200..299 && json.optBoolean("ok") && Regex("[a-f0-9]{64}").matches(token)) {
                AdminSessionStore.save(context, token)
                FormSubmissionResult(true, "Owner access verified.")
            } else {
                // A 200 with `ok` true but a malformed token also lands here, showing the server
                // message or the default text.
                FormSubmissionResult(false, json.optString("message").ifBlank { "Owner sign-in failed. Check your credentials." })
            }
        } finally { connection.disconnect() }
    }.getOrElse { FormSubmissionResult(false, "Could not reach the secure owner service.") }
}
