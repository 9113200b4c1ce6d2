/*
 * Gathers every feature cache through injection into one singleton, so that a single call can
 * empty them all. For a new cache to be cleared, it must be added both as a constructor parameter
 * and as an entry in the list.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.analytics.model.DataModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheHelper @Inject constructor(
        settingsCache: SettingsCache,
        abandonedCartCache: AbandonedCartCache,
        activityLogCache: ActivityLogCache,
        commerceOverviewCache: CommerceOverviewCache,
        popularContentCache: PopularContentCache,
        productsCache: ProductsCache,
        purchaseFunnelCache: PurchaseFunnelCache,
        subscribersCache: SubscribersCache,
        trafficOverviewCache: TrafficOverviewCache,
        trafficSourcesCache: TrafficSourcesCache,
        filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache,
        geographyOverviewCache: GeographyOverviewCache,
        conversionsCache: ConversionsCache,
        sitesCache: SitesCache,
        googleSearchCache: GoogleSearchCache,
        anomalyReportCache: AnomalyReportCache
    ) {

    /**
     * Typed with the out-projection so that caches of different DataModel subtypes fit in one
     * list. Only clear is called on its entries, and that needs no element type.
     */
    private val caches: List<BaseDataCache<out DataModel>> = listOf(
            settingsCache,
            abandonedCartCache,
            activityLogCache,
            commerceOverviewCache,
            popularContentCache,
            productsCache,
            purchaseFunnelCache,
            subscribersCache,
            trafficOverviewCache,
            trafficSourcesCache,
            filteredPurchaseFunnelCache,
            geographyOverviewCache,
            conversionsCache,
            sitesCache,
            googleSearchCache,
            anomalyReportCache)

    /**
     * Clears the caches one by one in list order. An exception from one cache stops the loop, so
     * the caches after it are left intact.
     */
    fun clearCaches() {
        for (cache: BaseDataCache<out DataModel> in caches) {
            cache.clear()
        }
    }
}
