/*
 * Dagger factory for ProductsClient. Each get() resolves a Retrofitter from its provider and wraps
 * it in a new ProductsClient. Any failure while obtaining the Retrofitter surfaces from this
 * get().
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesProductsClientFactory implements Factory<ProductsClient> {
  private final Provider<Retrofitter> retrofitterProvider;

  public ExternalModule_ProvidesProductsClientFactory(Provider<Retrofitter> retrofitterProvider) {
    this.retrofitterProvider = retrofitterProvider;
  }

  @Override
  public ProductsClient get() {
    return providesProductsClient(retrofitterProvider.get());
  }

  public static ExternalModule_ProvidesProductsClientFactory create(Provider<Retrofitter> retrofitterProvider) {
    return new ExternalModule_ProvidesProductsClientFactory(retrofitterProvider);
  }

  /**
   * This static path is used by get() and can also be called directly. A null client from the
   * module throws NullPointerException with the message below.
   */
  public static ProductsClient providesProductsClient(Retrofitter retrofitter) {
    return Preconditions.checkNotNull(ExternalModule.providesProductsClient(retrofitter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
