/*
 * Creates ProductsConverter objects for Dagger from three providers: the filtered purchase funnel
 * cache, the string resolver and the strike-through text formatter. get() resolves all three at
 * that moment and passes them to a new converter. create() turns providers into a factory, and
 * newInstance() accepts objects that are already resolved.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.ui.util.StrikeThroughTextFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsConverter_Factory implements Factory<ProductsConverter> {
  private final Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<StrikeThroughTextFormatter> strikeThroughTextFormatterProvider;

  /**
   * Only stores the providers, so no dependency is looked up until get() runs; building the
   * factory is therefore cheap and has no side effects on the dependencies.
   */
  public ProductsConverter_Factory(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<StrikeThroughTextFormatter> strikeThroughTextFormatterProvider) {
    this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.strikeThroughTextFormatterProvider = strikeThroughTextFormatterProvider;
  }

  @Override
  public ProductsConverter get() {
    // Arguments follow the constructor's order: cache, resolver, formatter. The three types
    // differ, so swapping any two would fail to compile instead of silently miswiring.
    return new ProductsConverter(
        purchaseFunnelCacheProvider.get(),
        stringResolverProvider.get(),
        strikeThroughTextFormatterProvider.get());
  }

  public static ProductsConverter_Factory create(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<StrikeThroughTextFormatter> strikeThroughTextFormatterProvider) {
    return new ProductsConverter_Factory(
        purchaseFunnelCacheProvider, stringResolverProvider, strikeThroughTextFormatterProvider);
  }

  public static ProductsConverter newInstance(FilteredPurchaseFunnelCache purchaseFunnelCache,
      StringResolver stringResolver, StrikeThroughTextFormatter strikeThroughTextFormatter) {
    return new ProductsConverter(purchaseFunnelCache, stringResolver, strikeThroughTextFormatter);
  }
}
