package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import org.qualafen.parikhpulse.data.SiteItem

// Row content of the home list: one card per item, opening its detail page
internal fun homeScreenItemContent(
    items: List<SiteItem>,
    accent: Color,
    onNavigate: Function1<String, Unit>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    ContentCard(
        item = item,
        accent = accent,
        onClick = remember(onNavigate) { HomeItemClick(onNavigate) },
    )
}
