/*
 * Holds one traffic overview's visit, visitor and view counts plus an optional visits anomaly, and
 * exposes the counts through the shared MetricValues lookup.
 */
package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.AggregationMetric.VIEWS
import com.lorroza.android.analytics.business.AggregationMetric.VISITORS
import com.lorroza.android.analytics.business.AggregationMetric.VISITS
import com.lorroza.android.analytics.model.MetricValues

data class TrafficOverviewMetricValues(val visits: Int,
                                       val visitors: Int,
                                       val views: Int,
                                       val visitsAnomaly: Anomaly?) : MetricValues {

    /**
     * Only VISITS, VISITORS and VIEWS map to a value; any other metric throws
     * IllegalArgumentException, so callers must pass one of these three.
     */
    override fun forMetric(metric: AggregationMetric): Number = when (metric) {
        VISITS -> visits
        VISITORS -> visitors
        VIEWS -> views
        else -> throw IllegalArgumentException("Unsupported Metric: $metric")
    }
}
