/*
 * Downloads one attached document of a submission with an authenticated GET and stores it in the
 * app cache. The steps run in order: the session check, status handling (a 401 clears the
 * session), an extension check on the Content-Disposition filename, removal of this submission's
 * earlier cached files, then streaming into a .part file with a 20 MB cap. A minimum-size check
 * and a rename to the final name come last. Thrown errors reach getOrElse, which returns their
 * message, so the size-limit text reaches the caller unchanged.
 */
package org.qualafen.parikhpulse.data

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal suspend fun siteApiAdminSubmissionDocument(
    context: Context,
    submissionId: String,
    fileIndex: Int
): PrivateDocumentResult {
    val session = AdminSessionStore.read(context)
        ?: return PrivateDocumentResult(false, "Sign in to owner tools.")
    return runCatching {
        val endpoint = URL(
            "https://site.example/api/v1/index.php?resource=admin-submissions" +
                "&submissionId=${SiteApi.enc(submissionId)}&fileIndex=$fileIndex"
        )
        (endpoint.openConnection() as HttpURLConnection).run {
            requestMethod = "GET"
            connectTimeout = 10_000
            readTimeout = 30_000
            setRequestProperty("Authorization", "Bearer $session")
            setRequestProperty("Accept", "application/pdf,application/msword,application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            try {
                val code = responseCode
                if (code == 401) {
                    AdminSessionStore.clear(context)
                    // The return exits the outer runCatching block with this result, and the
                    // finally block still disconnects.
                    return@runCatching PrivateDocumentResult(false, "Your owner session expired. Sign in again.")
                }
                if (code !in 200..299) {
                    val body = errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
                    return@runCatching PrivateDocumentResult(
                        false,
                        runCatching { JSONObject(body ?: return@runCatching null).optString("message") }.getOrNull()
                            ?.takeIf { it.isNotBlank() } ?: "The private document could not be downloaded."
                    )
                }
                val disposition = getHeaderField("Content-Disposition") ?: ""
                // The name must match application-document-<digits>.<ext>. For example,
                // "filename=application-document-3.DOCX" gives "DOCX", which lowercases to "docx".
                // A header without such a name ends the download before any file is touched.
                val ext = Regex("application-document-[0-9]+\\.(pdf|docx?|PDF|DOCX?)")
                    .find(disposition)?.value?.substringAfterLast('.')?.lowercase()
                    ?.takeIf { it in setOf("pdf","doc","docx") }
                    ?: return@runCatching PrivateDocumentResult(false, "The document filename was not valid.")
                val directory = File(context.cacheDir, "owner-private-documents").apply { mkdirs() }
                // Drop earlier cached documents of this submission before saving a new one.
                directory.listFiles()?.filter { it.name.startsWith("$submissionId-") }?.forEach { it.delete() }
                val destination = File(directory, "$submissionId-$fileIndex.$ext")
                // The .part name never matches the destination's extension, so an unfinished file
                // never looks like a finished document.
                val temporary = File(directory, "$submissionId-$fileIndex.part")
                // A read that fails or passes the limit leaves no partial private document behind.
                try {
                    inputStream.use { input ->
                        temporary.outputStream().use { output ->
                            val buffer = ByteArray(16_384)
                            var total = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                total += read
                                // The total is checked before each write, so the file never holds
                                // more than 20 × 1024 × 1024 = 20,971,520 bytes. The thrown
                                // error's message becomes the result message.
                                if (total > 20L * 1024L * 1024L) error("The document exceeds the 20 MB limit.")
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                } catch (e: Exception) {
                    temporary.delete()
                    throw e
                }
                // A file of fewer than 4 bytes is rejected as empty or invalid.
                if (temporary.length() < 4L) {
                    temporary.delete()
                    return@runCatching PrivateDocumentResult(false, "The downloaded document was empty or invalid.")
                }
                // renameTo reports failure by returning false, not by throwing, so the leftover
                // temporary file is removed here.
                if (!temporary.renameTo(destination)) {
                    temporary.delete()
                    return@runCatching PrivateDocumentResult(false, "The downloaded document could not be saved securely.")
                }
                // The result carries the destination file, which stays in the cache until a later
                // download for the same submission clears it.
                PrivateDocumentResult(true, "Private application document is ready.", destination)
            } finally {
                disconnect()
            }
        }
    }.getOrElse {
        PrivateDocumentResult(false, it.message ?: "The private document could not be downloaded.")
    }
}
