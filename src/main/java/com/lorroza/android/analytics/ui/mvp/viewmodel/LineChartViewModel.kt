/*
 * Bundles the primary and comparison chart series with granularity, currency code, selected
 * metric, a last-line dash flag and anomaly data for one line chart.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.LineChartData

data class LineChartViewModel(
    val lineChartData: LineChartData,
    val comparisonLineChartData: LineChartData,
    val granularity: Granularity,
    val currencyCode: String,
    val selectedMetric: AggregationMetric,
    val dashLastLine: Boolean,
    val anomalyViewModel: AnomalyViewModel
)
