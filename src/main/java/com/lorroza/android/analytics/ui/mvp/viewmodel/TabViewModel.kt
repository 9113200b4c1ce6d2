/*
 * Holds one metric tab's display state: title resource, metric, formatted value and an optional
 * comparison with its own change flags.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric

data class TabViewModel(
    val tabTitle: Int,
    val metric: AggregationMetric,
    val value: String?,
    val tabComparisonViewModel: TabComparisonViewModel?,
    val empty: Boolean
) : ViewModel {

    /**
     * Emptiness comes only from the stored flag, not from value.
     */
    override fun isEmpty(): Boolean {
        return empty
    }

    data class TabComparisonViewModel(
        val percentageChange: String?,
        val comparisonTypeResource: Int,
        val positiveChange: Boolean,
        val hasChange: Boolean
    )
}
