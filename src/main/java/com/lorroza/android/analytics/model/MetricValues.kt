package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.business.AggregationMetric

/**
 * Allows a specific instance of [MetricValues] to return the underlying value for a supported [AggregationMetric]
 */
interface MetricValues {
    /**
     * Returns Number, so callers convert it themselves, e.g. with toFloat().
     */
    fun forMetric(metric: AggregationMetric): Number
}
