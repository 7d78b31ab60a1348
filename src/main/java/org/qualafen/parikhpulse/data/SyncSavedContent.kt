/*
 * Uploads the locally saved-content document to the member endpoint with a PUT, merges the server
 * reply back in and returns whether sync finished. It returns false at once when no token is
 * stored, and a 401 reply clears the session. After each merge SavedContentStore is asked whether
 * local changes remain, and up to three rounds are made. Any exception becomes false through
 * getOrDefault.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun syncSavedContent(context: Context): Boolean = withContext(Dispatchers.IO) {
    val token = MemberSessionStore.read(context) ?: return@withContext false
    runCatching {
        // Retry while local changes remain unsynced after merging the server copy.
        repeat(3) {
            // Rebuilt each round, so changes merged from the previous reply are included in the
            // next upload.
            val document = SavedContentStore.document(context)
            val connection = (URL("https://news.example/api/v1/index.php?resource=member-saved").openConnection() as HttpURLConnection).apply {
                requestMethod = "PUT"
                doOutput = true
                connectTimeout = 10_000
                readTimeout = 15_000
                setRequestProperty("Accept", "application/json")
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Authorization", "Bearer $token")
            }
            val response = try {
                connection.outputStream.use { it.write(document.toString().toByteArray(Charsets.UTF_8)) }
                val status = connection.responseCode
                // A 401 body is not read: the status alone ends the session, whatever the body holds.
                val stream = if (status in 200..299) connection.inputStream else if (status == 401) null else connection.errorStream
                val response = stream?.bufferedReader(Charsets.UTF_8)?.use { reader -> JSONObject(reader.readText()) } ?: JSONObject()
                if (status == 401) {
                    MemberSessionStore.clear(context)
                    return@runCatching false
                }
                // A non-2xx status, or a reply without ok set to true, ends sync as a failure
                // before any merge.
                if (status !in 200..299 || !response.optBoolean("ok")) return@runCatching false
                response
            } finally {
                connection.disconnect()
            }
            SavedContentStore.mergeServer(context, response)
            if (!SavedContentStore.hasUnsyncedChanges(context, response)) return@runCatching true
        }
        // Reached only when all three rounds still leave unsynced changes.
        false
    }.getOrDefault(false)
}
