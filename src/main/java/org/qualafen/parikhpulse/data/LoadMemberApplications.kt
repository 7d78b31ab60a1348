/*
 * Reads the stored bearer token, calls the member-applications endpoint on the IO dispatcher, and
 * turns the reply into an ApplicationListResult. With no token it returns a sign-in prompt and
 * makes no request. A 401 clears the stored session, a 2xx maps the applications array, and other
 * statuses show the server's message.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Loads the signed-in member's internship applications; any failure yields an error result. */
suspend fun loadMemberApplications(context: Context): ApplicationListResult = withContext(Dispatchers.IO) {
    val token = MemberSessionStore.read(context) ?: return@withContext ApplicationListResult(false, "Sign in to view your internship applications.")
    return@withContext try {
        val connection = (URL("https://site.example/api/v1/index.php?resource=member-applications").openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"; connectTimeout = 8000; readTimeout = 12000
            setRequestProperty("Accept", "application/json"); setRequestProperty("Authorization", "Bearer $token")
        }
        try {
            val responseCode = connection.responseCode
            // A 401 body is not read: the status alone ends the session, whatever the body holds.
            val stream = if (responseCode in 200..299) connection.inputStream else if (responseCode == 401) null else connection.errorStream
            // A null stream gives an empty JSONObject. A body that is not JSON throws and becomes
            // the generic failure below.
            val payload = stream?.bufferedReader()?.use { JSONObject(it.readText()) } ?: JSONObject()
            when {
                // Clearing the session here means the next call returns the sign-in prompt before
                // any request.
                responseCode == 401 -> { MemberSessionStore.clear(context); ApplicationListResult(false, "Your session expired. Sign in again.") }
                responseCode in 200..299 -> {
                    val items = payload.optJSONArray("applications") ?: JSONArray()
                    // mapNotNull drops entries that are not objects, and optString turns missing
                    // fields into empty strings.
                    val applications = (0 until items.length()).mapNotNull { items.optJSONObject(it) }.map {
                        MemberApplication(it.optString("id"), it.optString("submittedAt"), it.optString("role"), it.optString("status"))
                    }
                    ApplicationListResult(true, "", applications)
                }
                else -> ApplicationListResult(false, payload.optString("message").ifBlank { "Could not load applications." })
            }
        } finally { connection.disconnect() }
    } catch (e: Throwable) { ApplicationListResult(false, "Could not reach your applications securely.") }
}
