/*
 * Groups the geography details screen state: title, table, date picker flag, drilldown level and
 * timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class GeographyOverviewDetailsViewModel(
        val toolbarTitle: String,
        val tableViewModel: TableViewModel,
        val datePickerEnabled: Boolean,
        val drilldownLevel: DrilldownLevel,
        val timestamp: String?
) : ViewModel {

    /**
     * Only the table decides emptiness, and the other fields are ignored.
     */
    override fun isEmpty(): Boolean = tableViewModel.isEmpty
}
