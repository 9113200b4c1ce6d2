/*
 * Pairs a date value with one set of commerce overview figures, forming a single point in a metric
 * series.
 */
package com.lorroza.android.analytics.model.commerce

import com.lorroza.android.analytics.model.MetricSeriesDataPoint

data class CommerceOverviewMetricSeriesDataPoint(
    override val date: Long,
    override val values: CommerceOverviewMetricValues
) : MetricSeriesDataPoint
