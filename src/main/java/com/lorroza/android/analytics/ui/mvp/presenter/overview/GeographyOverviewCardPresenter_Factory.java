/*
 * Builds GeographyOverviewCardPresenter for Dagger's Factory contract. A geography relay provider,
 * a converter provider and a router provider are fixed at construction. get() asks each for a
 * value and constructs the presenter with them, and newInstance constructs it from objects the
 * caller supplies. The factory keeps no other state.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewCardPresenter_Factory implements Factory<GeographyOverviewCardPresenter> {
  /**
   * Resolved first on each get(), then the converter, then the router.
   */
  private final Provider<GeographyOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<GeographyOverviewCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public GeographyOverviewCardPresenter_Factory(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GeographyOverviewCardPresenter get() {  
    // Each call makes a new presenter; two calls return two presenter objects even if the
    // providers return the same dependencies.
    return new GeographyOverviewCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static GeographyOverviewCardPresenter_Factory create(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    // Static counterpart of the constructor, with the same argument order.
    return new GeographyOverviewCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link GeographyOverviewCardPresenter#GeographyOverviewCardPresenter(GeographyOverviewRepositoryRelay, GeographyOverviewCardConverter, Router)}. */
  public static GeographyOverviewCardPresenter newInstance(
      GeographyOverviewRepositoryRelay dataRelay,
      GeographyOverviewCardConverter converter,
      Router router) {  
    return new GeographyOverviewCardPresenter(dataRelay, converter, router);
  }
}
