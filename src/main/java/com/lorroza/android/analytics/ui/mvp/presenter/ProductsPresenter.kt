package com.lorroza.android.analytics.ui.mvp.presenter

import android.os.Handler

import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.ProductsView

import javax.inject.Inject

/**
 * Presenter for the screen where the user can choose which product to filter the purchase funnel by.
 */
class ProductsPresenter
@Inject
constructor(dataRelay: ProductsRepositoryRelay,
            converter: ProductsConverter,
            private val filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache,
            private val router: Router,
            private val filteredPurchaseFunnelRepositoryRelay: FilteredPurchaseFunnelRepositoryRelay)
    : BaseDataPresenter<ProductsView, Products, ProductsViewModel>(dataRelay, converter) {

    // Created with the no-argument constructor, so it binds to the looper of the thread that
    // builds this presenter. Posted callbacks run on that thread.
    private val handler = Handler()

    override fun initialize() {
        super.initialize()
        requestRefresh()
    }

    override fun deactivate() {
        super.deactivate()
        // Only the text filter is cleared here. The selected product id and name stay in the cache
        // after the screen goes away.
        filteredPurchaseFunnelCache.productFilter = ""
    }

    private fun resetCacheData() {
        this.filteredPurchaseFunnelCache.selectedProductId = ""
        this.filteredPurchaseFunnelCache.selectedProductName = ""
        this.filteredPurchaseFunnelCache.productFilter = ""
    }

    /**
     * User selected a product, save it to the cache, refresh the filtered purchase funnel,
     * close the selection dialog.
     *
     * We refresh the purchase funnel data and replay the product data.
     */
    fun onProductSelected(productId: String, productName: String) {
        // The selection is written to the cache before the refresh and replay are requested, so
        // both run with the new values in place.
        filteredPurchaseFunnelCache.selectedProductId = productId
        filteredPurchaseFunnelCache.selectedProductName = productName

        filteredPurchaseFunnelRepositoryRelay.requestRefresh()
        dataRelay.replay()
        // The screen closes DELAY_MILLIS (125 ms) after the refresh and replay are requested, not
        // immediately.
        handler.postDelayed({
            router.closeScreen()
        }, DELAY_MILLIS)
    }

    /**
     * Reset the saved selection and refresh the purchase funnel with default details.
     */
    fun onAllSelected() {
        // Clears the id, name and filter, so the following refresh runs with no product selection.
        resetCacheData()
        filteredPurchaseFunnelRepositoryRelay.requestRefresh()
        dataRelay.replay()
        handler.postDelayed({
            router.closeScreen()
        }, DELAY_MILLIS)
    }

    fun requestRefresh() {
        dataRelay.requestRefresh()
    }

    fun filterProducts(text: String) {
        // The filter text lives only in the shared cache and is reset to empty on deactivate.
        filteredPurchaseFunnelCache.productFilter = text
        dataRelay.replay()
    }

    companion object {
        private const val DELAY_MILLIS = 125L
    }
}
