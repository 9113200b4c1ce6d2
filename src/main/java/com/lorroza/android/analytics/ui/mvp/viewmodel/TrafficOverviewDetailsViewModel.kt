/*
 * Carries the state of a chart details view: metrics, line chart, comparison data, chart title,
 * the allowed granularities and the selected one.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.StringRes
import com.lorroza.android.analytics.model.Granularity

data class TrafficOverviewDetailsViewModel(
        val metrics: MetricSelectorViewModel,
        val lineChartViewModel: LineChartViewModel,
        val isHideComparison: Boolean,
        @StringRes val chartTitle: Int,
        val validGranularities: List<Granularity>,
        val selectedGranularity: Granularity,
        val comparisonViewModel: ComparisonViewModel,
        val timestamp: String?
): ViewModel {
    override fun isEmpty(): Boolean {
        // Reads the chart's item list directly; empty only when both it and the metrics are empty,
        // whatever the comparison or title hold.
        return lineChartViewModel.lineChartData.items.isEmpty()
                && metrics.isEmpty()
    }
}
