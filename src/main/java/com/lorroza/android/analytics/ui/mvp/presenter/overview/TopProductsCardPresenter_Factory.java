/*
 * Supplies TopProductsCardPresenter objects through Dagger's Factory interface, pairing a commerce
 * overview relay with a top-products converter and a router. The constructor only stores the three
 * providers. Nothing is resolved until get() runs, which then resolves them in argument order and
 * builds the presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductsCardPresenter_Factory implements Factory<TopProductsCardPresenter> {
  private final Provider<CommerceOverviewRepositoryRelay> repositoryRelayProvider;
  private final Provider<TopProductsCardConverter> converterProvider;
  private final Provider<Router> routerProvider;

  public TopProductsCardPresenter_Factory(Provider<CommerceOverviewRepositoryRelay> repositoryRelayProvider,
      Provider<TopProductsCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    this.repositoryRelayProvider = repositoryRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The providers are resolved lazily here, so a provider that fails shows up only at this call,
   * not when the factory is created.
   */
  @Override
  public TopProductsCardPresenter get() {
    return new TopProductsCardPresenter(repositoryRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static TopProductsCardPresenter_Factory create(Provider<CommerceOverviewRepositoryRelay> repositoryRelayProvider,
      Provider<TopProductsCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    return new TopProductsCardPresenter_Factory(repositoryRelayProvider, converterProvider, routerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold concrete dependencies.
   */
  public static TopProductsCardPresenter newInstance(CommerceOverviewRepositoryRelay repositoryRelay, TopProductsCardConverter converter, Router router) {
    return new TopProductsCardPresenter(repositoryRelay, converter, router);
  }
}
