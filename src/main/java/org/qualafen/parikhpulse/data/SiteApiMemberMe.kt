/*
 * Loads the signed-in member's profile with the stored token and turns each outcome into a
 * MemberAuthResult that holds either a profile or a message for the user. A 2xx reply gives the
 * profile, a 401 also erases the stored token, and any thrown error becomes a connection-failure
 * message.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun memberMe(context: Context): MemberAuthResult = withContext(Dispatchers.IO) {
    val token = MemberSessionStore.read(context)
    // With no stored token, no request is made and the failure message is empty.
    if (token == null) return@withContext MemberAuthResult(false, "")
    runCatching {
        val connection = (URL("https://api.example/api/v1/index.php?resource=member-me").openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"; connectTimeout = 8_000; readTimeout = 10_000
            setRequestProperty("Accept", "application/json"); setRequestProperty("Authorization", "Bearer $token")
        }
        try {
            // Reading responseCode performs the GET, and the body is read only for 2xx statuses.
            when (connection.responseCode) {
                in 200..299 -> {
                    val text = connection.inputStream.bufferedReader().use { it.readText() }
                    // A reply without a "member" object leaves runCatching with its own message.
                    // Malformed JSON throws instead and is handled by getOrElse.
                    val member = JSONObject(text).optJSONObject("member") ?: return@runCatching MemberAuthResult(false, "Could not read your account.")
                    // optLong and optString put 0 and an empty string in place of missing fields,
                    // so a partial profile is still accepted.
                    MemberAuthResult(true, message = "", profile = MemberProfile(
                        id = member.optLong("id"), name = member.optString("name"), email = member.optString("email"),
                    ))
                }
                // The stored token was rejected, so it is dropped.
                401 -> { MemberSessionStore.clear(context); MemberAuthResult(false, "Your session expired. Please sign in again.") }
                else -> MemberAuthResult(false, "Could not load your account right now.")
            }
        } finally { connection.disconnect() }
    }.getOrElse { MemberAuthResult(false, "Could not reach your account service.") }
}
