/*
 * Ends the member's session on the server with the stored bearer token, then wipes the local
 * session, all on the IO dispatcher.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The server call is best effort; the local session is cleared either way.
suspend fun memberLogout(context: Context): Unit = withContext(Dispatchers.IO) {
    val token = MemberSessionStore.read(context)
    // A missing or blank token skips the request, but the clear below still runs.
    if (!token.isNullOrBlank()) {
        runCatching {
            val connection = (URL("https://api.example/api/v1/index.php?resource=member-logout").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 8_000
                readTimeout = 10_000
                setRequestProperty("Authorization", "Bearer $token")
                setRequestProperty("Accept", "application/json")
            }
            // Reading responseCode is what sends the POST. The status is ignored, and disconnect
            // runs even if the read throws.
            try { connection.responseCode } finally { connection.disconnect() }
        }
    }
    MemberSessionStore.clear(context)
}
