/*
 * Opens an Instagram profile by starting a VIEW intent for a URL built from the handle.
 */
package org.qualafen.parikhpulse

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenInstagramProfile(
    private val context: Context,
    private val handle: String
) : () -> Unit {
  public override fun invoke() {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$handle/")))
  }
}
