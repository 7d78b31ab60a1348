package org.qualafen.parikhpulse

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Row content of the Instagram list: one tile per (title, handle) pair, opening the profile
internal fun instagramScreenItemContent(
    items: List<Pair<String, String>>,
    accent: Color,
    context: Context
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val (title, handle) = items[index]
    FeatureTile(
        title = title,
        description = "@$handle \u00b7 Open Instagram profile",
        accent = accent,
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(context, handle) { OpenInstagramProfile(context, handle) },
    )
}
