/*
 * Holds fixed composable lambdas as values of one object, so every read returns the same instance
 * rather than a new lambda each time. Each lambda draws only constant text, icons or spacing, and
 * reads no state or parameters. The receiver type of each value decides which kind of slot it can
 * fill.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable lambdas used by MainActivity.kt for the content of the buttons, icons, texts and
// list items on the meeting and internship screens.
@Suppress("MagicNumber")
internal object ComposableSingletonsMainActivity {
  /**
   * The LazyItemScope receiver lets this be emitted as a single item inside a lazy list, such as
   * the placeholder row shown when the list has no entries.
   */
  val `lambda$1490143010`: @Composable LazyItemScope.() -> Unit = {
    EmptyMessage("No meeting requests are linked to this account yet.")
  }

  /**
   * The icon stands alone, so its content description is the only label a screen reader announces.
   */
  val `lambda$174240883`: @Composable () -> Unit = {
    Icon(Icons.Default.ChevronRight, contentDescription = "Next month")
  }

  /**
   * The RowScope receiver matches content slots that lay their children out in a row, as Material3
   * buttons do.
   */
  val `lambda$-961893635`: @Composable RowScope.() -> Unit = {
    Text(text = "Request new date")
  }

  val `lambda$-1334996777`: @Composable RowScope.() -> Unit = {
    Text(text = "Request a date without a published slot")
  }

  val `lambda$-2030540364`: @Composable RowScope.() -> Unit = {
    Text(text = "Request cancellation")
  }

  /**
   * The icon's null description marks it as decorative, since the text beside it already names the
   * action, and the 8 dp spacer keeps the icon and the text apart.
   */
  val `lambda$370851257`: @Composable RowScope.() -> Unit = {
    Icon(androidx.compose.material.icons.Icons.Default.CalendarMonth, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Choose a future meeting date")
  }

  val `lambda$457819182`: @Composable RowScope.() -> Unit = {
    Text(text = "Sign in or create an account")
  }

  val `lambda$-254854950`: @Composable RowScope.() -> Unit = {
    Text(text = "Request a meeting")
  }

  val `lambda$-1988731619`: @Composable RowScope.() -> Unit = {
    Text(text = "Apply for an internship")
  }

  /**
   * Identical to the next value. Neither has a spacer, so the icon and the text sit directly side
   * by side.
   */
  val `lambda$-1871505316`: @Composable RowScope.() -> Unit = {
    Icon(androidx.compose.material.icons.Icons.Default.Refresh, contentDescription = null)
    Text(text = "Refresh")
  }

  val `lambda$726697503`: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Refresh, contentDescription = null)
    Text(text = "Refresh")
  }

  val `lambda$-2001376561`: @Composable RowScope.() -> Unit = {
    Text(text = "Send request")
  }

  val `lambda$1421180173`: @Composable RowScope.() -> Unit = {
    Text(text = "Keep request")
  }

  /**
   * With no receiver, this and the next value fit plain composable slots, such as the title and
   * text of a dialog.
   */
  val `lambda$1662799400`: @Composable () -> Unit = {
    Text(text = "Request cancellation?")
  }

  val `lambda$-920889529`: @Composable () -> Unit = {
    Text(text = "This sends a cancellation request to the meeting host. It does not cancel a confirmed appointment automatically.")
  }
}
