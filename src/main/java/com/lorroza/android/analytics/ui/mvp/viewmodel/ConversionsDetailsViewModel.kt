/*
 * Holds a table, a metric selector and an optional timestamp; it counts as empty exactly when its
 * table is empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ConversionsDetailsViewModel(val tableViewModel: TableViewModel,
                                       val metricSelectorViewModel: MetricSelectorViewModel,
                                       val timestamp: String?) : ViewModel {
    override fun isEmpty(): Boolean = tableViewModel.isEmpty()
}
