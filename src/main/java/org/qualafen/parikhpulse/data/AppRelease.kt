/*
 * Fetches release metadata as JSON on the IO dispatcher and turns it into an AppRelease, or null.
 * The caller gets null for every failure: a non-2xx status, a thrown exception, a package URL
 * outside the portal host, a malformed digest, non-positive version numbers or a blank version
 * name.
 */
package org.qualafen.parikhpulse.data

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

data class AppRelease(
    val versionCode: Int,
    val versionName: String,
    val minimumVersionCode: Int,
    val releaseNotes: List<String>,
    val apkUrl: String,
    val apkSha256: String,
)

private const val AppReleaseEndpoint = "https://portal.example/app-release.json"
private const val AppReleaseTimeoutMillis = 12_000

suspend fun appRelease(): AppRelease? =
    withContext(Dispatchers.IO) {
        runCatching {
            val connection = (URL(AppReleaseEndpoint).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 10_000
                readTimeout = AppReleaseTimeoutMillis
                // Redirects are not followed, so a 3xx reply falls outside 200..299 and returns
                // null.
                instanceFollowRedirects = false
                setRequestProperty("Accept", "application/json")
            }
            try {
                if (connection.responseCode !in 200..299) return@withContext null
                val body = connection.inputStream
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
                val json = JSONObject(body)
                val apkUrl = json.optString("apkUrl")
                // Lowercasing lets an uppercase hex digest pass the lowercase-only pattern below.
                val apkSha256 = json.optString("sha256").lowercase()
                // Only accept packages from the own host with a well-formed SHA-256 digest.
                if (
                    !apkUrl.startsWith("https://portal.example/") ||
                    !Regex("[a-f0-9]{64}").matches(apkSha256)
                ) {
                    return@withContext null
                }
                // Missing version numbers default to 0 and fail the takeIf check, so that release
                // becomes null; blank release notes are dropped.
                AppRelease(
                    versionCode = json.optInt("versionCode", 0),
                    versionName = json.optString("versionName"),
                    minimumVersionCode = json.optInt("minimumVersionCode", 0),
                    releaseNotes = json.optJSONArray("releaseNotes")?.let { array ->
                        (0 until array.length()).map(array::optString).filter(String::isNotBlank)
                    }.orEmpty(),
                    apkUrl = apkUrl,
                    apkSha256 = apkSha256,
                ).takeIf { it.versionCode > 0 && it.minimumVersionCode > 0 && it.versionName.isNotBlank() }
            } finally {
                // Runs on the early null returns as well as on success or exception.
                connection.disconnect()
            }
        }.getOrNull()
    }
