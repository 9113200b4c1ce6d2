/*
 * Holds the display data for one metric subcard: a label resource, a formatted value, optional
 * chart data and an optional comparison with its percentage and direction.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.LineChartData

data class SubcardViewModel(
    val metric: AggregationMetric,
    val label: Int,
    val lineChartData: LineChartData?,
    val value: String,
    val comparison: ComparisonViewModel?
) : ViewModel {
    data class ComparisonViewModel(
        val percentageChange: String,
        val comparisonTypeResource: Int,
        val isPositiveChange: Boolean,
        val hasChange: Boolean
    )

    /**
     * A subcard with a value and comparison but null chart data still reports empty.
     */
    override fun isEmpty() = lineChartData == null
}
