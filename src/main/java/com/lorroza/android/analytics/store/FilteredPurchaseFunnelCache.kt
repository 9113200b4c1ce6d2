/*
 * Caches a PurchaseFunnel and keeps the user's product selection and filter strings in
 * preferences. Because caching would clear those strings, cacheData saves them first and writes
 * them back after the base class has stored the data.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel

import java.lang.reflect.Type

class FilteredPurchaseFunnelCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<PurchaseFunnel>(preferenceAccessor, gson) {

    companion object {
        private val LAST_UPDATE = "filteredPurchaseFunnelCacheLastUpdate"
        private val SELECTED_PRODUCT_ID = "selectedProductId"
        private val SELECTED_PRODUCT_NAME = "selectedProductName"
        private val PRODUCT_FILTER = "productFilter"
    }

    /**
     * All three selection properties are nullable and pass straight through to the accessor, so
     * they can be cleared by setting null.
     */
    var selectedProductId: String?
        get() = preferenceAccessor.getString(SELECTED_PRODUCT_ID)
        set(productId) = preferenceAccessor.set(SELECTED_PRODUCT_ID, productId)

    var selectedProductName: String?
        get() = preferenceAccessor.getString(SELECTED_PRODUCT_NAME)
        set(productName) = preferenceAccessor.set(SELECTED_PRODUCT_NAME, productName)

    var productFilter: String?
        get() = preferenceAccessor.getString(PRODUCT_FILTER)
        set(productFilter) = preferenceAccessor.set(PRODUCT_FILTER, productFilter)

    internal override fun getLastCachedTimestampKey(): String = LAST_UPDATE

    internal override fun getDataType(): Type {
        // Builds the Type through an anonymous TypeToken subclass. For this non-generic class, the
        // result is the same as a plain class literal.
        return object : TypeToken<PurchaseFunnel>() {}.type
    }

    // Caching clears the stored filter selection, so it is saved and restored around the call
    override fun cacheData(key: String, data: PurchaseFunnel) {
        // The values must be read before the super call, or the cleared values would be the ones
        // put back.
        val productId = selectedProductId
        val productName = selectedProductName
        // This local shadows the property of the same name, which is why the restore below has to
        // write through this.productFilter.
        val productFilter = productFilter

        super.cacheData(key, data)

        selectedProductId = productId
        selectedProductName = productName
        this.productFilter = productFilter
    }
}
