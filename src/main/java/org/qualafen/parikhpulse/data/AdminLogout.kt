/*
 * Ends the owner session by posting the stored bearer token to the logout resource, then clearing
 * it locally.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Tells the server to end the session (best effort), then always forgets the local token.
suspend fun SiteApi.adminLogout(context: Context): Unit = withContext(Dispatchers.IO) {
    // A missing or blank token skips the request entirely.
    AdminSessionStore.read(context)?.takeIf(String::isNotBlank)?.let { token ->
        runCatching {
            (URL("https://owner-portal.example/api/v1/index.php?resource=admin-logout").openConnection() as HttpURLConnection).apply {
                // Reading responseCode below sends this bodiless POST; its value is discarded.
                requestMethod = "POST"; connectTimeout = 8_000; readTimeout = 10_000
                setRequestProperty("Authorization", "Bearer $token")
                setRequestProperty("Accept", "application/json")
            }.run { try { responseCode } finally { disconnect() } }
        }
    }
    // Runs even when the request fails, since runCatching swallows its errors.
    AdminSessionStore.clear(context)
}
