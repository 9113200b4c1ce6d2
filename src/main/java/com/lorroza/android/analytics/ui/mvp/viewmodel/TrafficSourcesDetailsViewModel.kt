/*
 * Holds the state of a drill-down traffic sources view: title, table, current drill level, metrics
 * and two visibility flags.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TrafficSourcesDetailsViewModel(
        val toolbarTitle: String,
        val table: TableViewModel,
        val drillDownLevel: DrilldownLevel,
        val metrics: MetricSelectorViewModel,
        val showMetricSelector: Boolean,
        val showDatePickerButton: Boolean,
        val timestamp: String?
): ViewModel {
    override fun isEmpty(): Boolean {
        // Needs both the table and the metrics empty; the level and flags play no part.
        return table.isEmpty()
                && metrics.isEmpty()
    }

    /**
     * Declared order puts a loading state before domains and before URLs.
     */
    enum class DrilldownLevel {
        CHANNELS, LOADING_DOMAINS, DOMAINS, LOADING_URLS, URLS
    }
}
