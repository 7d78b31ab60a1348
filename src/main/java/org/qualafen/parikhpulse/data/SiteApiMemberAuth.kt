/*
 * Sends a member auth request, made of an action name plus name, email and password as JSON, on
 * the IO dispatcher and turns the reply into a MemberAuthResult. When the reply succeeds, its
 * session token is saved through MemberSessionStore. The booking calls in this package read that
 * token back as a bearer credential, so this call has to succeed before they can work.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun memberAuth(
    action: String,
    name: String,
    email: String,
    password: String,
    context: Context
): MemberAuthResult = withContext(Dispatchers.IO) {
    try {
        // Timeouts are in milliseconds: 10 seconds to connect and 15 seconds to read.
        val connection = (URL("https://member-site.example/api/v1/index.php?resource=member-auth").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; connectTimeout = 10_000; readTimeout = 15_000
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
        }
        try {
            val body = JSONObject().put("action", action).put("name", name).put("email", email).put("password", password)
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val status = connection.responseCode
            // Non-2xx replies are read from errorStream, which can be null, and then an empty
            // JSONObject stands in.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val json = stream?.let { JSONObject(it.bufferedReader().use { reader -> reader.readText() }) } ?: JSONObject()
            val member = json.optJSONObject("member")
            // A missing "ok" counts as false, so a 200 reply without it still fails; a missing or
            // blank message gets the default text.
            if (status !in 200..299 || !json.optBoolean("ok")) return@withContext MemberAuthResult(false, json.optString("message").ifBlank { "Could not sign in. Please try again." })
            val sessionToken = json.optString("token")
            // Only keep tokens shaped like a 64-character hex session id
            if (sessionToken.matches(Regex("[a-fA-F0-9]{64}"))) {
                // A token that fails the pattern is not stored, yet the result below still reports
                // success.
                MemberSessionStore.save(context, sessionToken)
            }
            // The profile is null when the reply has no "member" object, and missing fields become
            // 0 or an empty string.
            MemberAuthResult(
                true,
                "Signed in securely.",
                member?.let { MemberProfile(it.optLong("id"), it.optString("name"), it.optString("email")) }
            )
        } finally { connection.disconnect() }
    } catch (_: Throwable) {
        // Any throwable lands here, including timeouts and a JSONException from a body that is not
        // JSON.
        MemberAuthResult(false, "Could not reach member-site.example securely. Check your connection and try again.")
    }
}
