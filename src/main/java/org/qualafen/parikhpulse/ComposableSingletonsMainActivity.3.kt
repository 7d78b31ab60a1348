/*
 * Holds fixed Compose UI fragments (field labels, button contents, a list header and an empty-list
 * row) as lambdas stored in the vals of a singleton object. Each lambda is created once, when the
 * object initializes. Callers therefore receive the same instance every time, and a slot that
 * takes one sees an unchanged parameter across recompositions. The receiver type decides where
 * each fragment fits: no receiver for label slots, RowScope for button content and LazyItemScope
 * for lazy-list items.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Cached composable label and button-content lambdas used by the main screen's forms, buttons and lists.
internal object ComposableSingletonsMainActivity {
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
