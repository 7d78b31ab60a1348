/*
 * Shows a full-width feature tile in a lazy list that opens its target when tapped.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun LazyItemScope.NativePageFeatureItem(label: String, target: String, accent: Color, onOpen: (String) -> Unit) {
    // Keyed on onOpen and target, the remembered handler stays the same lambda across
    // recompositions.
    FeatureTile(label, "Open $label", accent, Modifier.fillMaxWidth(), remember(onOpen, target) { { onOpen(target) } })
}
