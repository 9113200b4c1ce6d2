/*
 * Supplies TrafficSourcesCardPresenter instances through Dagger, holding providers for a traffic
 * sources relay, its card converter and a router. get() dereferences all three and hands them to
 * the presenter constructor. The static helpers either wrap the providers in a new factory or
 * build a presenter straight from concrete values.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesCardPresenter_Factory implements Factory<TrafficSourcesCardPresenter> {
  /**
   * The provider fields are final and set once in the constructor, so one factory always draws
   * from the same three providers.
   */
  private final Provider<TrafficSourcesRepositoryRelay> dataRelayProvider;
  private final Provider<TrafficSourcesCardConverter> converterProvider;
  private final Provider<Router> routerProvider;

  public TrafficSourcesCardPresenter_Factory(Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TrafficSourcesCardPresenter get() {
    return new TrafficSourcesCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static TrafficSourcesCardPresenter_Factory create(Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    return new TrafficSourcesCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /**
   * Nothing is cached, so each call makes a new presenter.
   */
  public static TrafficSourcesCardPresenter newInstance(TrafficSourcesRepositoryRelay dataRelay, TrafficSourcesCardConverter converter, Router router) {
    return new TrafficSourcesCardPresenter(dataRelay, converter, router);
  }
}
