/*
 * Builds ProductsRepository instances for dependency injection, from three stored providers
 * through get or from ready dependencies through newInstance; create bundles the providers into a
 * factory.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.ProductsCache;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<ProductsClient> productsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ProductsCache> productsCacheProvider;

  public ProductsRepository_Factory(Provider<ProductsClient> productsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<ProductsCache> productsCacheProvider) {
    this.productsClientProvider = productsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.productsCacheProvider = productsCacheProvider;
  }

  @Override
  public ProductsRepository get() {
    // A new repository is constructed on every call, taking one value from each provider in the
    // order products client, auth store, cache, which must match the constructor.
    return new ProductsRepository(
        productsClientProvider.get(), authStoreProvider.get(), productsCacheProvider.get());
  }

  public static ProductsRepository_Factory create(
      Provider<ProductsClient> productsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<ProductsCache> productsCacheProvider) {
    return new ProductsRepository_Factory(productsClientProvider, authStoreProvider, productsCacheProvider);
  }

  /**
   * Bypasses the providers; the caller passes each dependency directly.
   */
  public static ProductsRepository newInstance(ProductsClient productsClient,
      AuthStore authStore, ProductsCache cache) {
    return new ProductsRepository(productsClient, authStore, cache);
  }
}
