/*
 * Wraps an optional funnel card with an optional timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PurchaseFunnelCardViewModel(
    val funnelCardViewModel: FunnelCardViewModel?,
    val timestamp: String?
) : ViewModel {
    /**
     * A missing card counts as empty; otherwise the card's own flag decides.
     */
    override fun isEmpty(): Boolean = funnelCardViewModel == null || funnelCardViewModel.isEmpty
}
