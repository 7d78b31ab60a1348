/*
 * Starts an ACTION_VIEW intent for the parsed URL so that the system picks an app to open it.
 */
package org.qualafen.parikhpulse

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenUrlAction(
    private val context: Context,
    private val url: String,
) {
operator fun invoke() = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
