/*
 * Presenter for the purchase-funnel details screen. BaseDataPresenter drives loading and rendering
 * from the filtered relay. This class adds help-link and filter navigation. On construction it
 * clears the product filter held in the shared FilteredPurchaseFunnelCache, so each new presenter
 * starts from an unfiltered selection, whatever an earlier screen left there.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class PurchaseFunnelDetailsPresenter @Inject constructor(dataRelay: FilteredPurchaseFunnelRepositoryRelay,
                                                         converter: PurchaseFunnelDetailsConverter,
                                                         private val router: Router,
                                                         private val filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache) :
        BaseDataPresenter<PurchaseFunnelDetailsView, PurchaseFunnel, PurchaseFunnelDetailsViewModel>(dataRelay, converter) {

    /**
     * This block runs after the constructor properties are assigned, so the cache is already
     * available when the reset reads it.
     */
    init {
        this.resetProductSelection()
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.PURCHASE_FUNNEL.link)
    }

    /**
     * This only opens the product list. Any selection made there reaches this screen through the
     * cache and relay, not through this presenter.
     */
    fun onFilterClicked() {
        router.startProductListActivity()
    }

    /**
     * Sets the id, the name and the filter text together, so no partial selection from an earlier
     * filter survives.
     */
    private fun resetProductSelection() {
        filteredPurchaseFunnelCache.selectedProductId = ""
        filteredPurchaseFunnelCache.selectedProductName = ""
        filteredPurchaseFunnelCache.productFilter = ""
    }

    companion object {
        private val LOG = Logger(PurchaseFunnelDetailsPresenter::class.java)
    }

}
