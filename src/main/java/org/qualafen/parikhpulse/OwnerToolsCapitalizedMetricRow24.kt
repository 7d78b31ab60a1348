/*
 * Renders one metric as a data row whose label is made easier to read.
 */
package org.qualafen.parikhpulse

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.qualafen.parikhpulse.data.AdminMetric

class OwnerToolsCapitalizedMetricRow24(
    private val items: List<AdminMetric>,
    private val accent: Color,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    val metric = items[index]
    // For example, "total_bookings" becomes "Total bookings": each underscore becomes a space, and
    // only the first character is upper-cased.
    val label = metric.label.replace('_', ' ').replaceFirstChar { it.uppercase() }
    AdminDataRow(label, metric.value, accent)
  }
}
