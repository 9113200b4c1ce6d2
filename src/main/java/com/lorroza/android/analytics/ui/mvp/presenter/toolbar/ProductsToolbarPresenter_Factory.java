/*
 * Produces ProductsToolbarPresenter instances for Dagger from a Router provider and a
 * ProductsRepositoryRelay provider. Both providers are resolved only when get() is called, and
 * every call builds a new presenter. newInstance() takes the two resolved objects directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsToolbarPresenter_Factory implements Factory<ProductsToolbarPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<ProductsRepositoryRelay> dataRelayProvider;

  public ProductsToolbarPresenter_Factory(
      Provider<Router> routerProvider, Provider<ProductsRepositoryRelay> dataRelayProvider) {
    this.routerProvider = routerProvider;
    this.dataRelayProvider = dataRelayProvider;
  }

  @Override
  public ProductsToolbarPresenter get() {
    // routerProvider is resolved before dataRelayProvider, so if it throws, the relay is never
    // requested.
    return new ProductsToolbarPresenter(routerProvider.get(), dataRelayProvider.get());
  }

  public static ProductsToolbarPresenter_Factory create(
      Provider<Router> routerProvider, Provider<ProductsRepositoryRelay> dataRelayProvider) {
    return new ProductsToolbarPresenter_Factory(routerProvider, dataRelayProvider);
  }

  /**
   * Passes the router first and the relay second, matching the presenter constructor; the two
   * types differ, so the compiler rejects a swap.
   */
  public static ProductsToolbarPresenter newInstance(
      Router router, ProductsRepositoryRelay dataRelay) {
    return new ProductsToolbarPresenter(router, dataRelay);
  }
}
