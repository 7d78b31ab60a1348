/*
 * Holds fixed Compose content blocks for the main screen: app bar titles and icons, update prompt
 * labels, list headers, an empty-list message and search-field decorations. Each value is a lambda
 * built once when the object initialises, so callers pass the same instance on every
 * recomposition. None read state or take arguments, so their output never changes. Lambdas typed
 * with a RowScope or LazyItemScope receiver can only be passed where that scope is supplied.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A class that holds composable lambdas, to cache them and prevent over-recomposition. */
object `ComposableSingletons$MainActivityKt` {

    internal val ownerToolsTitle: @Composable () -> Unit = {
        Text(text = "Owner tools")
    }

    internal val openNavigationIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Menu, contentDescription = "Open navigation")
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /**
     * The description is given because this icon stands alone, so screen readers need it to name
     * the action.
     */
    internal val searchAllContentIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = "Search all content")
    }

    internal val reviewUpdateLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Review update")
    }

    internal val laterLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Later")
    }

    internal val updateAvailableTitle: @Composable () -> Unit = {
        Text(text = "A Lantern Daily update is available")
    }

    /**
     * The icon has no content description because the text beside it names the action, and the 8
     * dp spacer keeps them apart.
     */
    internal val exploreSiteLabel: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Explore the site")
    }

    /**
     * Both section headers share size, weight and serif family, so change them together to keep
     * headings consistent.
     */
    internal val exploreHeader: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Explore", fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif)
    }

    internal val recentlyAddedHeader: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Recently added", fontSize = 26.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif)
    }

    internal val searchIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    }

    internal val allGenresLabel: @Composable () -> Unit = {
        Text(text = "All genres")
    }

    /**
     * No spacer sits between icon and text here, unlike exploreSiteLabel.
     */
    internal val refreshLabel: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
        Text(text = "Refresh")
    }

    /**
     * Needs a LazyItemScope receiver, so it must be emitted from a lazy list's item block.
     */
    internal val emptyItemsMessage: @Composable LazyItemScope.() -> Unit = {
        EmptyMessage("No items are available yet. Pull to refresh when new content is published.")
    }

    /**
     * The escape is a single ellipsis character, not three dots.
     */
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text(text = "Search The Lantern Daily\u2026")
    }

    /**
     * Draws the same icon as searchIcon but is a separate instance.
     */
    internal val searchFieldIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    }
}
