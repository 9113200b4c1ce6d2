/*
 * Pairs the metric tabs with the currently selected metric.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric

data class MetricSelectorViewModel(
    val tabViewModels: List<TabViewModel>,
    val selectedMetric: AggregationMetric
) : ViewModel {
    /**
     * Empty when every tab is empty, and also when there are no tabs at all.
     */
    override fun isEmpty(): Boolean = tabViewModels.all { it.empty }
}
