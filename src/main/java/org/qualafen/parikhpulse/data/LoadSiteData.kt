/*
 * Builds a GET query for a site resource on the IO dispatcher, stores the raw response body in
 * shared preferences under a cache key, and parses it into SiteData. A non-2xx status or any
 * exception returns SiteApi.cached with a status message instead. For music, album and track
 * arrays are merged into one bucket list.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Fetches a site resource (with an optional query or videos mode and next page), with an offline cache fallback. */
suspend fun loadSiteData(resource: String, query: String = "", continuation: String = ""): SiteData = withContext(Dispatchers.IO) {
    val params = buildString {
        append("resource=").append(SiteApi.enc(resource))
        // For "videos" the query is sent as mode and defaults to "videos" when blank. Other
        // resources send it as q only when it is non-blank. For example, resource "videos" with an
        // empty query gives "resource=videos&mode=videos".
        if (resource == "videos") append("&mode=").append(SiteApi.enc(query.ifBlank { "videos" }))
        else if (query.isNotBlank()) append("&q=").append(SiteApi.enc(query))
        if (continuation.isNotBlank()) append("&continuation=").append(SiteApi.enc(continuation))
    }
    val connection = (URL("https://site.example/api/v1/index.php?$params").openConnection() as HttpURLConnection).apply {
        requestMethod = "GET"
        connectTimeout = 12_000
        readTimeout = 18_000
        setRequestProperty("Accept", "application/json")
        setRequestProperty("User-Agent", "ExamplePulse-Android/0.1")
    }
    try {
        val responseCode = connection.responseCode
        // errorStream can be null, hence the safe calls, and body then becomes an empty string.
        val stream = if (responseCode in 200..299) connection.inputStream else connection.errorStream
        val body = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
        if (responseCode !in 200..299) {
            return@withContext SiteApi.cached(resource, query, continuation, "The site returned $responseCode. Showing the last saved copy.")
        }
        val payload = JSONObject(body)
        // Written only once the body has parsed, so a reply that is not JSON keeps the last good copy.
        // The key combines resource, query and continuation, so each page and query has its own
        // entry. The write is skipped when appContext is null.
        SiteApi.appContext?.getSharedPreferences("pulse-public-cache", Context.MODE_PRIVATE)
            ?.edit()?.putString(SiteApi.cacheKey(resource, query, continuation), body)?.apply()
        // Each resource has its own top-level array name, and unknown resources read "items".
        val key = when (resource) {
            "music" -> "albums"; "videos" -> "items"; "photos" -> "albums"; "routes" -> "routes"; "travel" -> "entries"; else -> "items"
        }
        val albums = payload.optJSONArray(key)?.let { with(SiteApi) { it.toItems(resource) } }.orEmpty()
        // Tracks are read only for music, mapped as "songs", and appended after the albums.
        val songs = if (resource == "music") payload.optJSONArray("tracks")?.let { with(SiteApi) { it.toItems("songs") } }.orEmpty() else emptyList()
        SiteData(
            items = albums + songs,
            message = "Updated ${payload.optString("generatedAt", "")}",
            next = payload.optString("next")
        )
    } catch (e: Exception) {
        // JSON parse errors also land here, so they fall back to the saved copy too.
        SiteApi.cached(resource, query, continuation, "Offline · showing the last saved copy.")
    } finally {
        // Runs on every path, including the early return of a cached copy.
        connection.disconnect()
    }
}
