/*
 * Builds PopularContentCardPresenter for Dagger. Providers for the popular-content relay, its card
 * converter and the router are fixed at construction. get() draws one value from each and passes
 * them to the presenter's constructor, and newInstance does that construction from values the
 * caller supplies.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentCardPresenter_Factory implements Factory<PopularContentCardPresenter> {
  /**
   * Final, like the other two providers, so the factory's sources cannot change once it is built.
   */
  private final Provider<PopularContentRepositoryRelay> dataRelayProvider;

  private final Provider<PopularContentCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public PopularContentCardPresenter_Factory(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PopularContentCardPresenter get() {  
    // Returns one new presenter per call; any sharing of relay, converter or router between
    // presenters comes from the providers, not from this factory.
    return new PopularContentCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static PopularContentCardPresenter_Factory create(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    // Static form of the constructor, taking the same three providers in the same order.
    return new PopularContentCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link PopularContentCardPresenter#PopularContentCardPresenter(PopularContentRepositoryRelay, PopularContentCardConverter, Router)}. */
  public static PopularContentCardPresenter newInstance(
      PopularContentRepositoryRelay dataRelay,
      PopularContentCardConverter converter,
      Router router) {  
    // Bypasses the providers entirely.
    return new PopularContentCardPresenter(dataRelay, converter, router);
  }
}
