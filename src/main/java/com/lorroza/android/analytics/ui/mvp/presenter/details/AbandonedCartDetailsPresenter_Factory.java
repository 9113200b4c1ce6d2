/*
 * Builds AbandonedCartDetailsPresenter instances for Dagger. The constructor stores three
 * providers, and each get() call pulls one relay, one converter and one router from them and
 * passes them to a new presenter. The static create method builds the factory from providers,
 * while newInstance skips providers and takes ready instances. No presenter is cached here, so two
 * get() calls yield two distinct presenters.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartDetailsPresenter_Factory
    implements Factory<AbandonedCartDetailsPresenter> {
  private final Provider<AbandonedCartRepositoryRelay> dataRelayProvider;

  private final Provider<AbandonedCartDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public AbandonedCartDetailsPresenter_Factory(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartDetailsConverter> converterProvider,
      Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Providers are asked only here, not at construction, so building the factory never builds its
   * dependencies. Arguments go in the presenter constructor's order: relay, converter, router.
   */
  @Override
  public AbandonedCartDetailsPresenter get() {
    return new AbandonedCartDetailsPresenter(
        dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static AbandonedCartDetailsPresenter_Factory create(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartDetailsConverter> converterProvider,
      Provider<Router> routerProvider) {
    return new AbandonedCartDetailsPresenter_Factory(
        dataRelayProvider, converterProvider, routerProvider);
  }

  public static AbandonedCartDetailsPresenter newInstance(
      AbandonedCartRepositoryRelay dataRelay,
      AbandonedCartDetailsConverter converter,
      Router router) {
    return new AbandonedCartDetailsPresenter(dataRelay, converter, router);
  }
}
