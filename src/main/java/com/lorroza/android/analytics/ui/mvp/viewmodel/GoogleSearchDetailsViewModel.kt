/*
 * Groups the search details table, the metric selector and an optional timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class GoogleSearchDetailsViewModel(
        val table: TableViewModel,
        val metrics: MetricSelectorViewModel,
        val timestamp: String?
) : ViewModel {

    /**
     * Emptiness follows the table alone, not the metric selector.
     */
    override fun isEmpty(): Boolean = table.isEmpty
}
