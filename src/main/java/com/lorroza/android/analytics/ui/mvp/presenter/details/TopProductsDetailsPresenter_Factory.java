/*
 * Builds TopProductsDetailsPresenter instances for Dagger's Factory interface from the
 * commerce-overview relay, the top-products converter, the metric helper and the router. The
 * constructor keeps the four providers untouched, and get() draws one value from each into a new
 * presenter. The static create() returns the factory, and newInstance() builds a presenter from
 * existing objects.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductsDetailsPresenter_Factory implements Factory<TopProductsDetailsPresenter> {
  private final Provider<CommerceOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<TopProductsDetailsConverter> converterProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<Router> routerProvider;

  /**
   * Only stores the providers, so constructing the factory resolves no dependencies.
   */
  public TopProductsDetailsPresenter_Factory(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<TopProductsDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public TopProductsDetailsPresenter get() {
    // The metric helper comes before the router in this call, mirroring the presenter's
    // constructor. The providers are queried left to right, and a new presenter is returned each
    // time.
    return new TopProductsDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), metricHelperProvider.get(), routerProvider.get());
  }

  public static TopProductsDetailsPresenter_Factory create(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<TopProductsDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Router> routerProvider) {
    return new TopProductsDetailsPresenter_Factory(dataRelayProvider, converterProvider, metricHelperProvider, routerProvider);
  }

  /**
   * Takes the four dependencies directly, in the same order as get(), so no provider is consulted.
   */
  public static TopProductsDetailsPresenter newInstance(
      CommerceOverviewRepositoryRelay dataRelay, TopProductsDetailsConverter converter,
      MetricHelper metricHelper, Router router) {
    return new TopProductsDetailsPresenter(dataRelay, converter, metricHelper, router);
  }
}
