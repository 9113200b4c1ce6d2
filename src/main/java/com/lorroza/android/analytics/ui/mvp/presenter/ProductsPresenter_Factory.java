/*
 * Supplies ProductsPresenter to Dagger from five providers: a products relay, a products
 * converter, a filtered purchase-funnel cache, the router and a filtered purchase-funnel relay.
 * Building the factory only stores these providers. Each get resolves them in that order, one call
 * per provider, and passes the results to a new presenter. newInstance skips the providers and
 * takes resolved values in the same order.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsPresenter_Factory implements Factory<ProductsPresenter> {
  private final Provider<ProductsRepositoryRelay> dataRelayProvider;

  private final Provider<ProductsConverter> converterProvider;

  /**
   * The cache and the filtered relay are separate dependencies; whether they share state is
   * decided by their providers, not by this factory.
   */
  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  public ProductsPresenter_Factory(Provider<ProductsRepositoryRelay> dataRelayProvider,
      Provider<ProductsConverter> converterProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider,
      Provider<Router> routerProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
    this.routerProvider = routerProvider;
    this.filteredPurchaseFunnelRepositoryRelayProvider = filteredPurchaseFunnelRepositoryRelayProvider;
  }

  @Override
  public ProductsPresenter get() {
    // Argument order follows the presenter constructor: relay, converter, cache, router, filtered
    // relay. Note that the router sits between the two funnel dependencies.
    return new ProductsPresenter(dataRelayProvider.get(), converterProvider.get(), filteredPurchaseFunnelCacheProvider.get(), routerProvider.get(), filteredPurchaseFunnelRepositoryRelayProvider.get());
  }

  public static ProductsPresenter_Factory create(Provider<ProductsRepositoryRelay> dataRelayProvider, Provider<ProductsConverter> converterProvider, Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider, Provider<Router> routerProvider, Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider) {
    return new ProductsPresenter_Factory(dataRelayProvider, converterProvider, filteredPurchaseFunnelCacheProvider, routerProvider, filteredPurchaseFunnelRepositoryRelayProvider);
  }

  /**
   * Parameter names differ from the field names (productsRepositoryRelay against
   * dataRelayProvider), but both stand for the first constructor argument.
   */
  public static ProductsPresenter newInstance(ProductsRepositoryRelay productsRepositoryRelay, ProductsConverter productsConverter, FilteredPurchaseFunnelCache filteredPurchaseFunnelCache, Router router, FilteredPurchaseFunnelRepositoryRelay filteredPurchaseFunnelRepositoryRelay) {
    return new ProductsPresenter(productsRepositoryRelay, productsConverter, filteredPurchaseFunnelCache, router, filteredPurchaseFunnelRepositoryRelay);
  }
}
