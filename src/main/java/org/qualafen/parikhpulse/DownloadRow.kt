package org.qualafen.parikhpulse

/** One download entry: its progress, status and local file URI. */
data class DownloadRow(
    val id: Long,
    val title: String,
    val status: Int,
    val downloaded: Long,
    val total: Long,
    val localUri: String?,
)
