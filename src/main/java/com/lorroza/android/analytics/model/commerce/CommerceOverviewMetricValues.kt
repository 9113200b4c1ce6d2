/*
 * Holds one set of commerce figures and lets generic code read any of them by AggregationMetric,
 * getting a Number back.
 */
package com.lorroza.android.analytics.model.commerce

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricValues

import java.math.BigDecimal

data class CommerceOverviewMetricValues(
    val revenue: BigDecimal,
    val convRate: Float,
    val aov: Float,
    val rpv: Float,
    val orders: Int,
    val units: Int,
    val visits: Int
) : MetricValues {
    /**
     * Seven metrics map to fields and any other value, such as VIEWS, throws
     * IllegalArgumentException. REVENUE yields a BigDecimal while the rest yield Float or Int, so
     * callers must not assume one Number subtype.
     */
    override fun forMetric(metric: AggregationMetric): Number = when(metric) {
        AggregationMetric.REVENUE -> revenue
        AggregationMetric.CONVERSION_RATE -> convRate
        AggregationMetric.AOV -> aov
        AggregationMetric.RPV -> rpv
        AggregationMetric.ORDERS -> orders
        AggregationMetric.UNITS -> units
        AggregationMetric.VISITS -> visits
        else -> throw IllegalArgumentException("Unsupported Metric: $metric")
    }
}
