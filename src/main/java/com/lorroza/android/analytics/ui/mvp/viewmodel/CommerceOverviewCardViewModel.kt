/*
 * Groups the revenue, units and orders subcards shown on a commerce overview card.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class CommerceOverviewCardViewModel(
        val revenue: SubcardViewModel,
        val units: SubcardViewModel,
        val orders: SubcardViewModel,
        val hasComparison: Boolean,
        val timestamp: String?) : ViewModel {

    /**
     * Empty as soon as any one subcard is empty, not only when all three are.
     */
    override fun isEmpty() = revenue.isEmpty() || units.isEmpty() || orders.isEmpty()
}
