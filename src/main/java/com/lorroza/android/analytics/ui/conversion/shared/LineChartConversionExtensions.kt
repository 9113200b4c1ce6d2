/*
 * Collects the metrics a chart data point flags as anomalous. Only traffic overview points can add
 * one, the visits anomaly's metricType when isAnomaly is set and the type is non-null. Every other
 * point yields an empty set.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.MetricSeriesDataPoint
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint

fun MetricSeriesDataPoint.toAnomalySet(): Set<AggregationMetric> =
    when (this) {
        is TrafficOverviewMetricSeriesDataPoint -> {
            mutableSetOf<AggregationMetric>().apply {
                values.visitsAnomaly?.takeIf { it.isAnomaly }?.metricType?.let { add(it) }
            }
        }
        else -> emptySet()
    }
