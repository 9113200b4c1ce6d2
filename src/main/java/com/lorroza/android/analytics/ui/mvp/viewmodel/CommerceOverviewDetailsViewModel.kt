/*
 * Bundles what a commerce overview details screen renders: metric selector, line chart,
 * granularity choices and comparison settings.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.StringRes
import com.lorroza.android.analytics.model.Granularity

data class CommerceOverviewDetailsViewModel(
        val metrics: MetricSelectorViewModel,
        val lineChartViewModel: LineChartViewModel,
        val isHideComparison: Boolean,
        @StringRes val chartTitle: Int,
        val validGranularities: List<Granularity>,
        val selectedGranularity: Granularity,
        val comparisonViewModel: ComparisonViewModel,
        val timestamp: String?) : ViewModel {

    /**
     * Empty only when the chart has no items and the metric selector is also empty.
     */
    override fun isEmpty() = lineChartViewModel.lineChartData.items.isEmpty() && metrics.isEmpty()
}
