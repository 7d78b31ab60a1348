package org.qualafen.parikhpulse.data

import java.io.File

/**
 * file is the saved copy in the cache, present only on success.
 */
data class PrivateDocumentResult(
    val ok: Boolean,
    val message: String,
    val file: File? = null,
)
