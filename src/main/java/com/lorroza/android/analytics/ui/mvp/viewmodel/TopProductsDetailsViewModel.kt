/*
 * Bundles a table, a metric selector and an optional timestamp for display.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TopProductsDetailsViewModel(
        val table: TableViewModel,
        val metrics: MetricSelectorViewModel,
        val timestamp: String?
) : ViewModel {
    override fun isEmpty(): Boolean {
        // Both parts must be empty; either one with content makes it non-empty.
        return table.isEmpty() && metrics.isEmpty()
    }
}
