/*
 * Loads the owner's private submissions from the portal API and turns the JSON reply into an
 * AdminSubmissionResult. The public suspend function reads the stored session, then hands it to
 * the blocking fetch on the IO dispatcher. The fetch sends the session as a bearer token and maps
 * 401, other failures and success to results. A 401 also clears the stored session, so the next
 * call asks the user to sign in.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private const val ApiEndpoint = "https://portal.example/api/v1/index.php"

suspend fun adminSubmissions(context: Context): AdminSubmissionResult {
    // The blocking read of the session and the HTTP call both run inside this IO block.
    return withContext(Dispatchers.IO) {
        // With no stored session, no request is sent and the sign-in message is returned.
        val session = AdminSessionStore.read(context)
            ?: return@withContext AdminSubmissionResult(
                ok = false,
                message = "Sign in to owner tools.",
            )

        // Any exception from the fetch becomes the generic failure result, including timeouts or a
        // body that is not valid JSON.
        runCatching { fetchAdminSubmissions(context, session) }
            .getOrElse {
                AdminSubmissionResult(
                    ok = false,
                    message = "Could not reach the private submissions inbox.",
                )
            }
    }
}

private fun fetchAdminSubmissions(context: Context, session: String): AdminSubmissionResult {
    val connection = (URL("$ApiEndpoint?resource=admin-submissions").openConnection() as HttpURLConnection).apply {
        requestMethod = "GET"
        connectTimeout = 10_000
        readTimeout = 15_000
        setRequestProperty("Authorization", "Bearer $session")
        setRequestProperty("Accept", "application/json")
    }

    try {
        val code = connection.responseCode
        // Error bodies come from errorStream; a missing stream yields an empty object, so
        // optString gives "" and the fallback message applies.
        val json = (if (code in 200..299) connection.inputStream else connection.errorStream)
            ?.bufferedReader(Charsets.UTF_8)
            ?.use { JSONObject(it.readText()) }
            ?: JSONObject()
        if (code == 401) {
            // The stored session is no longer accepted, so drop it.
            AdminSessionStore.clear(context)
            return AdminSubmissionResult(
                ok = false,
                message = json.optString("message").ifBlank { "Your owner session expired. Sign in again." },
            )
        }
        // A 2xx reply whose "ok" is false or absent still counts as a failure.
        if (code !in 200..299 || !json.optBoolean("ok")) {
            return AdminSubmissionResult(
                ok = false,
                message = json.optString("message").ifBlank { "Submissions could not be loaded." },
            )
        }

        val array = json.optJSONArray("submissions") ?: JSONArray()
        // Entries that are not objects are dropped; missing fields become "" and a missing
        // attendees count becomes 0.
        val submissions = (0 until array.length()).mapNotNull { index ->
            array.optJSONObject(index)
        }.map { item ->
            val files = item.optJSONArray("files") ?: JSONArray()
            AdminSubmission(
                id = item.optString("id"),
                submittedAt = item.optString("submittedAt"),
                kind = item.optString("kind"),
                name = item.optString("name"),
                email = item.optString("email"),
                mobile = item.optString("mobile"),
                purpose = item.optString("purpose"),
                role = item.optString("role"),
                message = item.optString("message"),
                files = (0 until files.length()).map(files::optString),
                status = item.optString("status"),
                eventTitle = item.optString("eventTitle"),
                attendees = item.optInt("attendees"),
            )
        }
        return AdminSubmissionResult(ok = true, message = "", submissions = submissions)
    } finally {
        // Runs on every return path and on exceptions, before runCatching sees them.
        connection.disconnect()
    }
}
