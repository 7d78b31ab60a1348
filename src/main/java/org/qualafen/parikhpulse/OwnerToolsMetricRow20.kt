/*
 * Renders the metric at the given index as a data row in the accent colour, keeping its label as
 * stored.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.qualafen.parikhpulse.data.AdminMetric

class OwnerToolsMetricRow20(
    private val items: List<AdminMetric>,
    private val accent: Color,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // An index outside items throws.
    val metric = items[index]
    AdminDataRow(metric.label, metric.value, accent)
  }
}
