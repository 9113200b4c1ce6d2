/*
 * Exposes the geography visit total through the MetricValues lookup keyed by aggregation metric.
 */
package com.lorroza.android.analytics.model.geography

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class GeographyOverviewMetricValues(val visits: Int) : MetricValues {

    /**
     * Only VISITS has a value here; any other metric throws IllegalArgumentException naming it,
     * rather than returning a default such as zero.
     */
    override fun forMetric(metric: AggregationMetric): Number = when (metric) {
        AggregationMetric.VISITS -> visits
        else -> throw IllegalArgumentException("Unsupported Metric: " + metric)
    }
}
