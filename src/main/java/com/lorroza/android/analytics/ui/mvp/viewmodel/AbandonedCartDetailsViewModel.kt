/*
 * Abandoned-cart details data, empty when its funnel detail model is null or itself empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AbandonedCartDetailsViewModel(
        val funnelDetailViewModel: FunnelDetailViewModel?,
        val isValid: Boolean,
        val timestamp: String?)
    : ViewModel {
    override fun isEmpty() = funnelDetailViewModel == null || funnelDetailViewModel.isEmpty
}
