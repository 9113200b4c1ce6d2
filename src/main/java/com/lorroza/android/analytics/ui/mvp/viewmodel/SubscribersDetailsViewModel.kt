/*
 * Holds the subscribers details chart, its valid and selected granularities, comparison settings,
 * title resource and optional timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.StringRes

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.Granularity

data class SubscribersDetailsViewModel(
    val lineChartViewModel: LineChartViewModel,
    val isHideComparison: Boolean,
    @StringRes val chartTitle: Int,
    val validGranularities: List<Granularity>,
    val selectedGranularity: Granularity,
    val comparisonViewModel: ComparisonViewModel,
    val timestamp: String?
) : ViewModel {
    override fun isEmpty(): Boolean {
        // Empty only when every item's SUBSCRIBERS value converts to exactly 0f; a missing key
        // yields null, which is not 0f, so one such item makes it non-empty, while no items at all
        // makes all() true.
        return lineChartViewModel.lineChartData.items.all { it.dataPoints[AggregationMetric.SUBSCRIBERS]?.toFloat() == 0f }
    }
}
