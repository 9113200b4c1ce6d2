/*
 * Builds CacheHelper objects for dependency injection from sixteen providers, one for each cache
 * type, from settings through Google search and anomaly reports. The constructor and create only
 * store the providers, so no cache is obtained until get runs. get asks each provider once and
 * passes the results by position to the CacheHelper constructor. newInstance builds the same
 * object for callers that already hold all sixteen caches.
 */
package com.lorroza.android.analytics.store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheHelper_Factory implements Factory<CacheHelper> {
  /**
   * Each field holds a provider rather than a cache, so the caches are not obtained until get is
   * called, and they are obtained again on every call.
   */
  private final Provider<SettingsCache> settingsCacheProvider;

  private final Provider<AbandonedCartCache> abandonedCartCacheProvider;

  private final Provider<ActivityLogCache> activityLogCacheProvider;

  private final Provider<CommerceOverviewCache> commerceOverviewCacheProvider;

  private final Provider<PopularContentCache> popularContentCacheProvider;

  private final Provider<ProductsCache> productsCacheProvider;

  private final Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider;

  private final Provider<SubscribersCache> subscribersCacheProvider;

  private final Provider<TrafficOverviewCache> trafficOverviewCacheProvider;

  private final Provider<TrafficSourcesCache> trafficSourcesCacheProvider;

  /**
   * Field order here matches the constructor parameter order, which is also the order in which get
   * passes values on.
   */
  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;

  private final Provider<GeographyOverviewCache> geographyOverviewCacheProvider;

  private final Provider<ConversionsCache> conversionsCacheProvider;

  private final Provider<SitesCache> sitesCacheProvider;

  private final Provider<GoogleSearchCache> googleSearchCacheProvider;

  private final Provider<AnomalyReportCache> anomalyReportCacheProvider;

  /**
   * Assigns each argument to the field of the same name and does nothing else. The sixteen
   * parameters all have different types, so an argument placed in the wrong slot fails to compile
   * instead of silently swapping caches.
   */
  public CacheHelper_Factory(Provider<SettingsCache> settingsCacheProvider, Provider<AbandonedCartCache> abandonedCartCacheProvider, Provider<ActivityLogCache> activityLogCacheProvider, Provider<CommerceOverviewCache> commerceOverviewCacheProvider, Provider<PopularContentCache> popularContentCacheProvider, Provider<ProductsCache> productsCacheProvider, Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider, Provider<SubscribersCache> subscribersCacheProvider, Provider<TrafficOverviewCache> trafficOverviewCacheProvider, Provider<TrafficSourcesCache> trafficSourcesCacheProvider, Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider, Provider<GeographyOverviewCache> geographyOverviewCacheProvider, Provider<ConversionsCache> conversionsCacheProvider, Provider<SitesCache> sitesCacheProvider, Provider<GoogleSearchCache> googleSearchCacheProvider, Provider<AnomalyReportCache> anomalyReportCacheProvider) {
    this.settingsCacheProvider = settingsCacheProvider;
    this.abandonedCartCacheProvider = abandonedCartCacheProvider;
    this.activityLogCacheProvider = activityLogCacheProvider;
    this.commerceOverviewCacheProvider = commerceOverviewCacheProvider;
    this.popularContentCacheProvider = popularContentCacheProvider;
    this.productsCacheProvider = productsCacheProvider;
    this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
    this.subscribersCacheProvider = subscribersCacheProvider;
    this.trafficOverviewCacheProvider = trafficOverviewCacheProvider;
    this.trafficSourcesCacheProvider = trafficSourcesCacheProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
    this.geographyOverviewCacheProvider = geographyOverviewCacheProvider;
    this.conversionsCacheProvider = conversionsCacheProvider;
    this.sitesCacheProvider = sitesCacheProvider;
    this.googleSearchCacheProvider = googleSearchCacheProvider;
    // This is the last assignment: after it the factory holds all sixteen providers, and since
    // every field is final none can be replaced.
    this.anomalyReportCacheProvider = anomalyReportCacheProvider;
  }

  @Override
  public CacheHelper get() {
    // Calls get on the providers in field order, from settings through anomaly report, and hands
    // the sixteen results straight to CacheHelper. Whether those caches are shared between
    // CacheHelper instances depends on what each provider returns, not on this method.
    return new CacheHelper(
        settingsCacheProvider.get(),
        abandonedCartCacheProvider.get(),
        activityLogCacheProvider.get(),
        commerceOverviewCacheProvider.get(),
        popularContentCacheProvider.get(),
        productsCacheProvider.get(),
        purchaseFunnelCacheProvider.get(),
        subscribersCacheProvider.get(),
        trafficOverviewCacheProvider.get(),
        trafficSourcesCacheProvider.get(),
        filteredPurchaseFunnelCacheProvider.get(),
        geographyOverviewCacheProvider.get(),
        conversionsCacheProvider.get(),
        sitesCacheProvider.get(),
        googleSearchCacheProvider.get(),
        anomalyReportCacheProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor: it takes the same sixteen providers in the
   * same order and returns a factory that has not yet called any of them.
   */
  public static CacheHelper_Factory create(Provider<SettingsCache> settingsCacheProvider, Provider<AbandonedCartCache> abandonedCartCacheProvider, Provider<ActivityLogCache> activityLogCacheProvider, Provider<CommerceOverviewCache> commerceOverviewCacheProvider, Provider<PopularContentCache> popularContentCacheProvider, Provider<ProductsCache> productsCacheProvider, Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider, Provider<SubscribersCache> subscribersCacheProvider, Provider<TrafficOverviewCache> trafficOverviewCacheProvider, Provider<TrafficSourcesCache> trafficSourcesCacheProvider, Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider, Provider<GeographyOverviewCache> geographyOverviewCacheProvider, Provider<ConversionsCache> conversionsCacheProvider, Provider<SitesCache> sitesCacheProvider, Provider<GoogleSearchCache> googleSearchCacheProvider, Provider<AnomalyReportCache> anomalyReportCacheProvider) {
    return new CacheHelper_Factory(settingsCacheProvider, abandonedCartCacheProvider, activityLogCacheProvider, commerceOverviewCacheProvider, popularContentCacheProvider, productsCacheProvider, purchaseFunnelCacheProvider, subscribersCacheProvider, trafficOverviewCacheProvider, trafficSourcesCacheProvider, filteredPurchaseFunnelCacheProvider, geographyOverviewCacheProvider, conversionsCacheProvider, sitesCacheProvider, googleSearchCacheProvider, anomalyReportCacheProvider);
  }

  /**
   * Builds the same object that get builds, but from caches the caller already holds, with no
   * providers involved and the arguments in the same order that get uses.
   */
  public static CacheHelper newInstance(SettingsCache settingsCache, AbandonedCartCache abandonedCartCache, ActivityLogCache activityLogCache, CommerceOverviewCache commerceOverviewCache, PopularContentCache popularContentCache, ProductsCache productsCache, PurchaseFunnelCache purchaseFunnelCache, SubscribersCache subscribersCache, TrafficOverviewCache trafficOverviewCache, TrafficSourcesCache trafficSourcesCache, FilteredPurchaseFunnelCache filteredPurchaseFunnelCache, GeographyOverviewCache geographyOverviewCache, ConversionsCache conversionsCache, SitesCache sitesCache, GoogleSearchCache googleSearchCache, AnomalyReportCache anomalyReportCache) {
    return new CacheHelper(settingsCache, abandonedCartCache, activityLogCache, commerceOverviewCache, popularContentCache, productsCache, purchaseFunnelCache, subscribersCache, trafficOverviewCache, trafficSourcesCache, filteredPurchaseFunnelCache, geographyOverviewCache, conversionsCache, sitesCache, googleSearchCache, anomalyReportCache);
  }
}
