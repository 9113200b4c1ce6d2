/*
 * Groups three subcards with optional anomaly text and a timestamp into one card state.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TrafficOverviewCardViewModel(
        val visitors: SubcardViewModel,
        val visits: SubcardViewModel,
        val views: SubcardViewModel,
        val anomalyText: String?,
        val timestamp: String?
) : ViewModel {
    override fun isEmpty(): Boolean {
        // Uses OR, so one empty subcard makes the whole card empty; the text fields are ignored.
        return (visitors.isEmpty() || visits.isEmpty() || views.isEmpty())
    }
}
