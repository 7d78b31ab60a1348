/*
 * Requests a math challenge for the given form kind, passing kind through SiteApi.enc into the
 * query. It returns null on a non-2xx status or on any exception.
 */
package org.qualafen.parikhpulse.data

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal fun formChallenge(kind: String): MathChallenge? = runCatching {
    val connection = URL(
        "https://portal.example/api/v1/index.php?resource=form-challenge&kind=" + SiteApi.enc(kind),
    ).openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "GET"
        connection.connectTimeout = 10000
        connection.readTimeout = 12000
        connection.setRequestProperty("Accept", "application/json")
        val code = connection.responseCode
        // The labelled return leaves runCatching with null, and the finally block still
        // disconnects.
        if (code !in 200..299) return@runCatching null
        val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        // getString and getInt throw when token, first or second is missing, and runCatching turns
        // that into null instead of a partial challenge.
        MathChallenge(json.getString("token"), json.getInt("first"), json.getInt("second"))
    } finally {
        connection.disconnect()
    }
}.getOrNull()
