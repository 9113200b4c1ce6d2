/*
 * Creates TrafficOverviewCardPresenter objects for Dagger from a traffic overview relay, a
 * matching card converter and a router, each reached through a Provider. Callers can either build
 * the factory with create and call get() for each injection, or call newInstance with values they
 * have already resolved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewCardPresenter_Factory implements Factory<TrafficOverviewCardPresenter> {
  private final Provider<TrafficOverviewRepositoryRelay> dataRelayProvider;
  private final Provider<TrafficOverviewCardConverter> converterProvider;
  private final Provider<Router> routerProvider;

  public TrafficOverviewCardPresenter_Factory(Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Each call yields a separate presenter. The three values are fetched in the same order as the
   * presenter constructor's parameters, and this order must be kept in step if that constructor
   * changes.
   */
  @Override
  public TrafficOverviewCardPresenter get() {
    return new TrafficOverviewCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static TrafficOverviewCardPresenter_Factory create(Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    return new TrafficOverviewCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /**
   * Performs the same construction as get(), with no provider lookups.
   */
  public static TrafficOverviewCardPresenter newInstance(TrafficOverviewRepositoryRelay dataRelay, TrafficOverviewCardConverter converter, Router router) {
    return new TrafficOverviewCardPresenter(dataRelay, converter, router);
  }
}
