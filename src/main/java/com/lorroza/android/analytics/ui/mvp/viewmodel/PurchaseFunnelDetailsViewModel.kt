/*
 * Wraps optional funnel details and a timestamp; it is empty when the details are null or report
 * themselves empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PurchaseFunnelDetailsViewModel(val funnelDetailViewModel: FunnelDetailViewModel?, val timestamp: String?) : ViewModel {
    override fun isEmpty() = funnelDetailViewModel == null || funnelDetailViewModel.isEmpty()
}
