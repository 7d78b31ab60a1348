/*
 * Holds fixed Compose content blocks as properties of one object, so each label, heading and
 * button body is created once and the same lambda is reused wherever slot content is passed.
 * Headings and notices run in a LazyItemScope so they can be list items, and button bodies run in
 * a RowScope so their children lie side by side. No block reads state.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsMainActivity {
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
}
