package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.MetricSeriesDataPoint

/**
 * Data class for a single point of metric series data.
 *
 * @property date the date in Unix time (epoch milliseconds)
 * @property values the metrics for the unit of time
 */
data class TrafficOverviewMetricSeriesDataPoint(
    override val date: Long,
    override val values: TrafficOverviewMetricValues
) : MetricSeriesDataPoint
