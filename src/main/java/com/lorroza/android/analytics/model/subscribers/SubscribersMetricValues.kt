/*
 * Carries a subscriber count as MetricValues and answers forMetric only for the SUBSCRIBERS
 * metric.
 */
package com.lorroza.android.analytics.model.subscribers

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class SubscribersMetricValues(val subscribers: Int) : MetricValues {
    override fun forMetric(metric: AggregationMetric): Number {
        // Every metric other than SUBSCRIBERS throws IllegalArgumentException naming that metric,
        // so callers must ask only for SUBSCRIBERS.
        return when (metric) {
            AggregationMetric.SUBSCRIBERS -> subscribers
            else -> throw IllegalArgumentException("Unsupported Metric: " + metric)
        }
    }

}
