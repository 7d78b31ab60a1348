/*
 * Sends a multipart POST holding a form kind, a challenge token and answer, extra text fields and
 * attached documents, then turns the JSON reply into a FormSubmissionResult. Text parts go through
 * a buffered UTF-8 writer, while file bytes are copied straight to the raw connection stream. The
 * writer is therefore flushed before each raw write, which keeps the parts in order. Any thrown
 * error, including an unreadable file or a reply that is not JSON, gives a failed result with a
 * connection message.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun submitForm(
    context: Context,
    kind: String,
    challenge: MathChallenge,
    answer: String,
    values: Map<String, String>,
    files: List<Uri>
): FormSubmissionResult = withContext(Dispatchers.IO) {
    // A random UUID with its dashes removed makes it unlikely that the boundary appears inside
    // field values or file bytes.
    val boundary = "SamplePress-${UUID.randomUUID().toString().replace("-", "")}"
    val connection = (URL("https://news.example/api/v1/index.php?resource=form-submit").openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        doOutput = true
        connectTimeout = 15_000
        readTimeout = 25_000
        useCaches = false
        setRequestProperty("Accept", "application/json")
        setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        setRequestProperty("User-Agent", "TheSamplePress-Android/0.1")
        // The bearer header is added only when a stored member session exists; without one the
        // request is sent with no Authorization header.
        MemberSessionStore.read(context)?.let { setRequestProperty("Authorization", "Bearer $it") }
    }
    try {
        connection.outputStream.use { raw ->
            val output = raw.bufferedWriter(Charsets.UTF_8)
            fun field(name: String, value: String) {
                output.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n")
                output.flush()
            }
            field("kind", kind)
            field("challenge_token", challenge.token)
            field("captcha_answer", answer)
            // Extra values follow the three fixed fields, each as its own part, in the map's
            // iteration order.
            values.forEach { (name, value) -> field(name, value) }
            // The file name falls back to document when the query returns no row or a null name.
            // Quotes and line breaks are stripped so the filename header stays on one well-formed
            // line.
            files.forEach { uri ->
                val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                    ?.replace("\"", "")
                    ?.replace("\r", "")
                    ?.replace("\n", "")
                    ?: "document"
                val mime = context.contentResolver.getType(uri) ?: "application/octet-stream"
                output.write(
                    "--$boundary\r\nContent-Disposition: form-data; name=\"documents[]\"; " +
                        "filename=\"$name\"\r\nContent-Type: $mime\r\n\r\n"
                )
                output.flush()
                // A null input stream throws here, and the catch below turns that into the generic
                // failure result.
                context.contentResolver.openInputStream(uri)?.use { it.copyTo(raw) } ?: error("Cannot read $name")
                raw.write("\r\n".toByteArray(Charsets.UTF_8))
            }
            output.write("--$boundary--\r\n")
            output.flush()
        }
        // Reading responseCode completes the request; a non-2xx reply is still parsed, from the
        // error stream.
        val stream = if (connection.responseCode in 200..299) connection.inputStream else connection.errorStream
        val json = stream?.bufferedReader(Charsets.UTF_8)?.use { JSONObject(it.readText()) } ?: JSONObject()
        // A missing ok counts as false, and a blank or absent message is replaced by the fallback
        // text.
        FormSubmissionResult(json.optBoolean("ok"), json.optString("message").ifBlank { "The request could not be sent. Please try again." })
    } catch (_: Exception) {
        FormSubmissionResult(false, "Could not reach news.example securely. Check your connection and try again.")
    } finally {
        connection.disconnect()
    }
}
