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
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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

    /*
     * Holds fixed Compose content blocks as properties of one object, so each label, heading and
     * button body is created once and the same lambda is reused wherever slot content is passed.
     * Headings and notices run in a LazyItemScope so they can be list items, and button bodies run in
     * a RowScope so their children lie side by side. No block reads state.
     */
    /**
     * A slot with no receiver, for any parameter that takes a composable label.
     */
    val lambda_658893946: @Composable () -> Unit = @Composable {
        Text(text = "Owner username")
    }

    val lambda_467842639: @Composable () -> Unit = @Composable {
        Text(text = "Owner password")
    }

    /**
     * Section headings all use 18 sp bold text; only the string differs.
     */
    val lambda_1142632398: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(text = "Most visited pages", fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    val lambda_1132861837: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(text = "Devices", fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    val lambda_1123091276: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(text = "Traffic sources", fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * A list item for a period with no referrers, colored Muted and smaller than the headings.
     */
    val lambda_637822122: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(text = "No referring sites were recorded in this period.", color = Muted, fontSize = 13.sp)
    }

    val lambda_1113320715: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(text = "Tracked activity", fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Children lay out in order: icon, 8 dp gap, then label. The label names the action, so the
     * icon has no content description.
     */
    val lambda_1914275288: @Composable RowScope.() -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Export report")
    }

    val lambda_1093779593: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(
            text = "Appointment requests",
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Serif,
        )
    }

    /**
     * A 19 sp line height spaces the wrapped lines of this long 13 sp notice.
     */
    val lambda_1084009032: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(
            text = "Confirmations and changes are emailed to the visitor and reflected in their signed-in request history.",
            color = Muted,
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
    }

    /**
     * Passes the empty-list text to EmptyMessage.
     */
    val lambda_1970190798: @Composable LazyItemScope.() -> Unit = @Composable {
        EmptyMessage("No appointment requests have been received.")
    }

    /**
     * The three request action buttons each hold only text.
     */
    val lambda_265140736: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Confirm")
    }

    val lambda_1956563522: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Suggest date")
    }

    val lambda_1816754457: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Decline")
    }

    /*
     * Holds fixed Compose UI fragments (field labels, button contents, a list header and an empty-list
     * row) as lambdas stored in the vals of a singleton object. Each lambda is created once, when the
     * object initializes. Callers therefore receive the same instance every time, and a slot that
     * takes one sees an unchanged parameter across recompositions. The receiver type decides where
     * each fragment fits: no receiver for label slots, RowScope for button content and LazyItemScope
     * for lazy-list items.
     */
    // Cached composable label and button-content lambdas used by the main screen's forms, buttons and lists.
    /**
     * The plain no-receiver type fits a text-field label slot; the text is only a hint and
     * enforces no time format.
     */
    val timeHourMinuteLabel: @Composable () -> Unit =
        {
            Text(text = "Time · HH:MM")
        }
    val venueLabel: @Composable () -> Unit =
        {
            Text(text = "Venue / location *")
        }
    val foodContributionLabel: @Composable () -> Unit =
        {
            Text(text = "Food contribution per guest *")
        }
    val capacityLabel: @Composable () -> Unit =
        {
            Text(text = "Capacity")
        }
    /**
     * The RowScope receiver lets this be passed as a button's content lambda, whose children are
     * laid out in a row.
     */
    val cancelEditButtonText: @Composable RowScope.() -> Unit =
        {
            Text(text = "Cancel edit")
        }
    /**
     * Emits EmptyMessage as a single lazy-list item; it takes no data, so every use renders the
     * same row.
     */
    val emptyEventsItem: @Composable LazyItemScope.() -> Unit =
        {
            EmptyMessage(message = "No community events have been added.")
        }
    val editButtonText: @Composable RowScope.() -> Unit =
        {
            Text(text = "Edit")
        }
    val cancelEventButtonText: @Composable RowScope.() -> Unit =
        {
            Text(text = "Cancel event")
        }
    /**
     * With a null contentDescription, accessibility services skip the icon and read only the text;
     * no Spacer separates icon and text here.
     */
    val refreshAnalyticsButtonContent: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
            )
            Text(text = "Refresh analytics")
        }
    val signOutButtonText: @Composable RowScope.() -> Unit =
        {
            Text(text = "Sign out of owner tools")
        }
    /**
     * Bold weight and a 17 sp size are set directly on this Text instead of coming from a theme
     * text style.
     */
    val websiteAdministrationHeader: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = "Website administration",
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
            )
        }
    /**
     * The 8 dp Spacer puts a fixed gap between the lock icon and the text inside the button row.
     */
    val openPortalButtonContent: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "Open secure owner portal")
        }
    val cancelButtonText: @Composable RowScope.() -> Unit =
        {
            Text(text = "Cancel")
        }
    /**
     * The time zone appears only in the label text; nothing here converts or validates times.
     */
    val time24HourLabel: @Composable () -> Unit =
        {
            Text(text = "Time · 24 hour Asia/Kolkata")
        }
    val noteLabel: @Composable () -> Unit =
        {
            Text(text = "Note (optional)")
        }
}
