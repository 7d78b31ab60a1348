/*
 * Holds fixed Compose content lambdas that screens pass into button, list-item and header slots
 * instead of writing them inline. Each lambda is a val inside a nested object, so it is built once
 * when that object is first accessed and the same instance is handed out afterwards. The receiver
 * type picks the slot: RowScope lambdas fill row-shaped bodies such as buttons, LazyItemScope
 * lambdas fill lazy-list items, and the one plain lambda fills an icon-only slot. None reads state
 * or parameters, so their output never changes.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable lambdas for MainActivity's buttons, list items and section headers.
object ComposableSingletons {
    /**
     * Internal, so only code in this module can reach these lambdas.
     */
    internal object MainActivityKt {
        /**
         * The icon's content description is null because the Text beside it already names the
         * action for accessibility; the same holds for the other icon-plus-label buttons here.
         */
        val shareButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
            Text(text = "Share")
        }

        val copyEmbedButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.Code, contentDescription = null)
            Text(text = "Copy embed")
        }

        val downloadButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.Download, contentDescription = null)
            Text(text = "Download")
        }

        /**
         * Unlike most buttons here, this one adds an 8 dp Spacer, so the icon-to-label gap comes
         * from this lambda rather than from the row.
         */
        val searchSiteButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "Search the site")
        }

        val watchVideoButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
            Text(text = "Watch video")
        }

        val openVideoButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
            Text(text = "Open video")
        }

        /**
         * Text only, with no icon.
         */
        val readJournalButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Read journal entry") }

        val openPlaylistButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.OpenInNew, contentDescription = null)
            Text(text = "Open playlist on YouTube")
        }

        val openAlbumButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Default.OpenInNew, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "Open original album")
        }

        /**
         * Has its own content description because it shows no text label, so screen readers rely
         * on it alone.
         */
        val addToQueueIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Default.Add, contentDescription = "Add to queue")
        }

        val signInButtonContent: @Composable RowScope.() -> Unit = { Text(text = "Sign in or create an account") }

        /**
         * Lazy-list item with a fixed message saying no internship applications are linked; the
         * caller decides when to emit it.
         */
        val noApplicationsItem: @Composable LazyItemScope.() -> Unit = {
            EmptyMessage("No internship applications are linked to this account yet.")
        }

        val exploreRelatedHeader: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "Explore related pages",
                fontFamily = FontFamily.Serif,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }

        /**
         * Same serif bold style as the header above but at 23 sp instead of 24 sp, so changing one
         * header's style leaves the other unchanged.
         */
        val relatedPhotosHeader: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "Related photos",
                fontFamily = FontFamily.Serif,
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
