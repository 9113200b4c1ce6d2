/*
 * Carries engagement, unique-view and conversion-rate figures and exposes them by
 * AggregationMetric for generic metric-reading code.
 */
package com.lorroza.android.analytics.model.conversions

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

data class ConversionMetricValues(
    val engagements: Int,
    val uniqueViews: Int,
    val conversionRate: Float
): MetricValues {
    /**
     * Only CONVERSION_RATE, VIEWS and ENGAGEMENTS resolve, with VIEWS returning uniqueViews.
     * Commerce metrics such as REVENUE throw IllegalArgumentException.
     */
    override fun forMetric(metric: AggregationMetric): Number
            = when(metric) {
        AggregationMetric.CONVERSION_RATE -> conversionRate
        AggregationMetric.VIEWS -> uniqueViews
        AggregationMetric.ENGAGEMENTS -> engagements
        else -> {
            throw IllegalArgumentException("Unexpected aggregation metric: $metric")
        }
    }
}
