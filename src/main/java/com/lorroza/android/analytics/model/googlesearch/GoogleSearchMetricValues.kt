/*
 * Carries clicks, impressions, click-through rate and average position, and returns any one of
 * them by AggregationMetric through the MetricValues contract.
 */
package com.lorroza.android.analytics.model.googlesearch

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class GoogleSearchMetricValues(
    val clicks: Int,
    val impressions: Int,
    val clickThrough: Float,
    val avgPosition: Float
) : MetricValues {
    /**
     * Counts come back as Int and the two rates as Float; any other metric throws
     * IllegalArgumentException instead of returning a default.
     */
    override fun forMetric(metric: AggregationMetric): Number =
        when (metric) {
            AggregationMetric.CLICKS -> clicks
            AggregationMetric.IMPRESSIONS -> impressions
            AggregationMetric.CLICK_THROUGH -> clickThrough
            AggregationMetric.AVG_POSITION -> avgPosition
            else -> throw IllegalArgumentException("Unexpected aggregation metric: $metric")
        }
}
