/*
 * Builds AbandonedCartCardPresenter instances for Dagger's Factory contract. Three providers are
 * held from construction, and each get() pulls one value from each of them and hands all three to
 * the presenter constructor. newInstance skips the providers for callers that already hold the
 * objects.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state beyond the three final providers, so one factory can serve any number of get()
 * calls.
 */
public final class AbandonedCartCardPresenter_Factory implements Factory<AbandonedCartCardPresenter> {
  private final Provider<AbandonedCartRepositoryRelay> dataRelayProvider;

  private final Provider<AbandonedCartCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public AbandonedCartCardPresenter_Factory(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AbandonedCartCardPresenter get() {  
    // Providers are queried on every call, in constructor-argument order; whether two presenters
    // share a relay depends only on how that provider is bound.
    return new AbandonedCartCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static AbandonedCartCardPresenter_Factory create(
      Provider<AbandonedCartRepositoryRelay> dataRelayProvider,
      Provider<AbandonedCartCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    return new AbandonedCartCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link AbandonedCartCardPresenter#AbandonedCartCardPresenter(AbandonedCartRepositoryRelay, AbandonedCartCardConverter, Router)}. */
  public static AbandonedCartCardPresenter newInstance(
      AbandonedCartRepositoryRelay dataRelay,
      AbandonedCartCardConverter converter,
      Router router) {  
    // Arguments pass straight to the constructor with no checks of their own.
    return new AbandonedCartCardPresenter(dataRelay, converter, router);
  }
}
