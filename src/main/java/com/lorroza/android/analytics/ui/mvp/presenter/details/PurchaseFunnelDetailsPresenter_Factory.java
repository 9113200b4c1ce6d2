/*
 * Creates PurchaseFunnelDetailsPresenter instances for Dagger's Factory interface from the
 * filtered purchase-funnel relay, the details converter, the router and the filtered
 * purchase-funnel cache. The four providers are captured once at construction and are queried only
 * inside get(), which builds a new presenter each time. The static create() mirrors the
 * constructor, and newInstance() takes finished dependencies instead of providers.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelDetailsPresenter_Factory implements Factory<PurchaseFunnelDetailsPresenter> {
  private final Provider<FilteredPurchaseFunnelRepositoryRelay> dataRelayProvider;

  private final Provider<PurchaseFunnelDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;

  /**
   * Invokes no provider here, so a failing dependency is not noticed until get() runs.
   */
  public PurchaseFunnelDetailsPresenter_Factory(
      Provider<FilteredPurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
  }

  @Override
  public PurchaseFunnelDetailsPresenter get() {
    // The arguments resolve left to right, so the cache provider is asked last. Every call yields
    // a distinct presenter, even if the providers return shared objects.
    return new PurchaseFunnelDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), filteredPurchaseFunnelCacheProvider.get());
  }

  public static PurchaseFunnelDetailsPresenter_Factory create(
      Provider<FilteredPurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider) {
    return new PurchaseFunnelDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, filteredPurchaseFunnelCacheProvider);
  }

  /**
   * Parameter order matches get(): relay, converter, router, then cache.
   */
  public static PurchaseFunnelDetailsPresenter newInstance(
      FilteredPurchaseFunnelRepositoryRelay dataRelay,
      PurchaseFunnelDetailsConverter converter, Router router,
      FilteredPurchaseFunnelCache filteredPurchaseFunnelCache) {
    return new PurchaseFunnelDetailsPresenter(dataRelay, converter, router, filteredPurchaseFunnelCache);
  }
}
