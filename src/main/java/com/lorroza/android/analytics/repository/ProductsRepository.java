/*
 * Loads the current account's products through the products client and keeps one cached copy under
 * a fixed key. pull wraps the raw client result in a Products object and caches it, clearing the
 * error flag, or sets the flag if the call or the wrapping fails. getCached reads the same single
 * entry back with its timestamp.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.model.Products;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.ProductsCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductsRepository implements Repository<Products> {

  /**
   * A single fixed key, so each successful pull overwrites the previous products and no time range
   * is involved, unlike the analytics repositories.
   */
  private static final String KEY = "products";

  private final ProductsClient productsClient;
  private final AuthStore authStore;
  private final ProductsCache cache;

  @Inject
  public ProductsRepository(ProductsClient productsClient, AuthStore authStore, ProductsCache cache) {
    this.productsClient = productsClient;
    this.authStore = authStore;
    this.cache = cache;
  }

  @Override
  public Single<Products> pull() {
    return ThreadUtils.createSingle(
        () -> productsClient.getProducts(authStore.getCurrentAuthId().getIdentifier()))
        .map(Products::new)
        .doOnSuccess(myProducts -> {
          cache.cacheData(KEY, myProducts);
          cache.setHasError(false);
        })
        .doOnError(e -> cache.setHasError(true))
    ;
  }

  @Override
  public CachedData<Products> getCached() {
    return new CachedData<>(
        cache.getCachedData(KEY),
        cache.getLastCachedTimestamp()
    );
  }

  @Override
  public boolean isCachedDataFresh() {
    return cache.isCachedDataFresh();
  }

  @Override
  public boolean hasError() {
    return cache.getHasError();
  }
}
