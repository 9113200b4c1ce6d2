/*
 * Holds the revenue, conversion and order figures for one traffic source and maps each supported
 * AggregationMetric to its value through the shared MetricValues lookup.
 */
package com.lorroza.android.analytics.model.trafficsources

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.AggregationMetric.AOV
import com.lorroza.android.analytics.business.AggregationMetric.CONVERSION_RATE
import com.lorroza.android.analytics.business.AggregationMetric.ORDERS
import com.lorroza.android.analytics.business.AggregationMetric.REVENUE
import com.lorroza.android.analytics.business.AggregationMetric.RPV
import com.lorroza.android.analytics.business.AggregationMetric.VISITS
import com.lorroza.android.analytics.model.MetricValues

import java.math.BigDecimal

data class TrafficSourcesMetricValues(val revenue: BigDecimal,
                                      val convRate: Float,
                                      val aov: Float,
                                      val rpv: Float,
                                      val orders: Int,
                                      val visits: Int) : MetricValues {

    /**
     * Six metrics are mapped, and any other, such as VISITORS or VIEWS, throws
     * IllegalArgumentException. The result mixes Number subtypes (BigDecimal for revenue, Float
     * for the rates, Int for the counts), so callers that convert it must handle each type.
     */
    override fun forMetric(metric: AggregationMetric): Number = when (metric) {
        VISITS -> visits
        REVENUE -> revenue
        CONVERSION_RATE -> convRate
        AOV -> aov
        RPV -> rpv
        ORDERS -> orders
        else -> throw IllegalArgumentException("Unsupported Metric: $metric")
    }
}
