/*
 * Pairs toolbar text with an anomaly table; emptiness depends only on the table.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyReportDetailsViewModel(
    val toolbarViewModel: AnomalyReportToolbarViewModel,
    val table: AnomalyTableViewModel
) : ViewModel {
    override fun isEmpty() = table.isEmpty()
}
