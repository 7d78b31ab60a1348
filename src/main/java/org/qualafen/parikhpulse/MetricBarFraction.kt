package org.qualafen.parikhpulse

import kotlin.ranges.coerceIn
import org.qualafen.parikhpulse.data.AdminMetric

/** Fraction of the bar filled for a metric row; non-numeric values count as zero. */
internal class MetricBarFraction(private val row: AdminMetric, private val maxViews: Float) : () -> Float {
    /**
     * E.g. value "30" with maxViews 120 fills 0.25; values above maxViews clamp to 1.
     */
    override fun invoke(): Float = ((row.value.toFloatOrNull() ?: 0f) / maxViews).coerceIn(0f, 1f)
}
