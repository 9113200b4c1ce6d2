/*
 * Supplies GoogleSearchDetailsPresenter instances from four providers: a Google Search relay, its
 * details converter, a metric helper and the router. Each get() call resolves all four once and
 * returns a new presenter built from them. create builds the factory over providers, and
 * newInstance builds the presenter from objects the caller already holds.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchDetailsPresenter_Factory
    implements Factory<GoogleSearchDetailsPresenter> {
  private final Provider<GoogleSearchRepositoryRelay> dataRelayProvider;

  private final Provider<GoogleSearchDetailsConverter> converterProvider;

  /**
   * The metric helper is placed before the router, the reverse of the button and form conversions
   * factories. This presenter's constructor fixes that order, so the fields, constructor, get(),
   * create and newInstance must all keep it.
   */
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<Router> routerProvider;

  public GoogleSearchDetailsPresenter_Factory(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Nothing is cached, so two calls give two presenters and two rounds of provider lookups.
   */
  @Override
  public GoogleSearchDetailsPresenter get() {
    return new GoogleSearchDetailsPresenter(
        dataRelayProvider.get(),
        converterProvider.get(),
        metricHelperProvider.get(),
        routerProvider.get());
  }

  public static GoogleSearchDetailsPresenter_Factory create(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<Router> routerProvider) {
    return new GoogleSearchDetailsPresenter_Factory(
        dataRelayProvider, converterProvider, metricHelperProvider, routerProvider);
  }

  public static GoogleSearchDetailsPresenter newInstance(
      GoogleSearchRepositoryRelay dataRelay,
      GoogleSearchDetailsConverter converter,
      MetricHelper metricHelper,
      Router router) {
    return new GoogleSearchDetailsPresenter(dataRelay, converter, metricHelper, router);
  }
}
