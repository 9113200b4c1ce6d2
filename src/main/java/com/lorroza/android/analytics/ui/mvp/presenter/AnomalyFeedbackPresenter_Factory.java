/*
 * Builds AnomalyFeedbackPresenter instances for Dagger from four providers held by the factory:
 * params, router, traffic-overview relay and converter. create wires the providers once. Each get
 * then pulls one value from every provider in that order and passes them to the presenter's
 * constructor. newInstance takes values that are already resolved, for callers that have them in
 * hand.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyFeedbackConverter;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyFeedbackPresenter_Factory implements Factory<AnomalyFeedbackPresenter> {
  /**
   * Providers are stored, not values, so whatever each one returns is resolved anew at every get
   * call.
   */
  private final Provider<Params> paramsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider;

  private final Provider<AnomalyFeedbackConverter> converterProvider;

  public AnomalyFeedbackPresenter_Factory(Provider<Params> paramsProvider,
      Provider<Router> routerProvider,
      Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider,
      Provider<AnomalyFeedbackConverter> converterProvider) {
    this.paramsProvider = paramsProvider;
    this.routerProvider = routerProvider;
    this.trafficOverviewRepositoryRelayProvider = trafficOverviewRepositoryRelayProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public AnomalyFeedbackPresenter get() {
    // Whether repeated calls share a router or relay depends on the providers passed in; this
    // class creates nothing but the presenter itself.
    return new AnomalyFeedbackPresenter(paramsProvider.get(), routerProvider.get(), trafficOverviewRepositoryRelayProvider.get(), converterProvider.get());
  }

  public static AnomalyFeedbackPresenter_Factory create(Provider<Params> paramsProvider, Provider<Router> routerProvider, Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider, Provider<AnomalyFeedbackConverter> converterProvider) {
    return new AnomalyFeedbackPresenter_Factory(paramsProvider, routerProvider, trafficOverviewRepositoryRelayProvider, converterProvider);
  }

  public static AnomalyFeedbackPresenter newInstance(Params params, Router router, TrafficOverviewRepositoryRelay trafficOverviewRepositoryRelay, AnomalyFeedbackConverter converter) {
    return new AnomalyFeedbackPresenter(params, router, trafficOverviewRepositoryRelay, converter);
  }
}
