/*
 * Renders one paragraph of text as a lazy list item, in the theme's onBackground color with 24sp
 * lines for 15sp type.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun LazyItemScope.NativePageItemText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onBackground, fontSize = 15.sp, lineHeight = 24.sp)
}
