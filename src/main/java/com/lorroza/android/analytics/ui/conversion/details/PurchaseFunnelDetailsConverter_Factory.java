/*
 * Produces PurchaseFunnelDetailsConverter objects for Dagger from a FilteredPurchaseFunnelCache
 * provider and a Resources provider. Each get() call resolves both providers and builds a new
 * converter. create() wraps the providers into a factory, and newInstance() takes already resolved
 * objects directly.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import android.content.res.Resources;

import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelDetailsConverter_Factory implements Factory<PurchaseFunnelDetailsConverter> {
  private final Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider;

  private final Provider<Resources> resourcesProvider;

  public PurchaseFunnelDetailsConverter_Factory(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<Resources> resourcesProvider) {
    this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PurchaseFunnelDetailsConverter get() {
    // The cache comes first and Resources second, matching the converter constructor; the types
    // differ, so a swapped order would not compile.
    return new PurchaseFunnelDetailsConverter(
        purchaseFunnelCacheProvider.get(),
        resourcesProvider.get());
  }

  public static PurchaseFunnelDetailsConverter_Factory create(
      Provider<FilteredPurchaseFunnelCache> purchaseFunnelCacheProvider,
      Provider<Resources> resourcesProvider) {
    return new PurchaseFunnelDetailsConverter_Factory(
        purchaseFunnelCacheProvider, resourcesProvider);
  }

  public static PurchaseFunnelDetailsConverter newInstance(
      FilteredPurchaseFunnelCache purchaseFunnelCache, Resources resources) {
    return new PurchaseFunnelDetailsConverter(purchaseFunnelCache, resources);
  }
}
