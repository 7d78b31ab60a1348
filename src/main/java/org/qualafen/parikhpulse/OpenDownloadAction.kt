/*
 * Opens a download's local file in an app that handles audio and grants that app read access to
 * the URI.
 */
package org.qualafen.parikhpulse

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.RowScope

import kotlin.Unit

internal class OpenDownloadAction(
    private val scope: RowScope,
    private val context: Context,
    private val entry: DownloadRow
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * runCatching swallows any failure, such as no matching activity, so the tap does nothing
     * instead of crashing.
     */
    override fun invoke() { runCatching { context.startActivity(Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(entry.localUri), "audio/*"); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }) } }

}
