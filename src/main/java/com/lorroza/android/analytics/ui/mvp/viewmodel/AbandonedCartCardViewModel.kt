/*
 * Abandoned-cart card data, empty when its funnel model is null or itself empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AbandonedCartCardViewModel(
        val funnelCardViewModel: FunnelCardViewModel?,
        val isValid: Boolean,
        val timestamp: String?)
    : ViewModel {
    override fun isEmpty(): Boolean = funnelCardViewModel == null || funnelCardViewModel.isEmpty
}
