package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.business.AggregationMetric

/**
 * Data class for representing an anomaly returned by the traffic service.
 *
 * @property metricType type of metric in an anomaly
 * @property lowerBound lower bound for anomaly
 * @property upperBound upper bound for anomaly
 * @property isAnomaly is the data point above the upper bound or below the lower bound for anomalies
 */
data class Anomaly(
    val isAnomaly: Boolean,
    val upperBound: Int,
    val lowerBound: Int,
    val metricType: AggregationMetric
)
