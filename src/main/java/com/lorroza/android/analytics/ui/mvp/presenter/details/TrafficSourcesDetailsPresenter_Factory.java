/*
 * Builds TrafficSourcesDetailsPresenter instances for Dagger's Factory interface from six
 * providers: the traffic-sources relay, the details converter, the router, the traffic-sources
 * repository, the metric helper and the refresher. The constructor stores the providers
 * unresolved. Each get() call queries all six once and passes the results to a new presenter. The
 * static create() mirrors the constructor, while newInstance() takes dependencies that are already
 * built.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesDetailsPresenter_Factory implements Factory<TrafficSourcesDetailsPresenter> {
  private final Provider<TrafficSourcesRepositoryRelay> dataRelayProvider;

  private final Provider<TrafficSourcesDetailsConverter> detailsConverterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  /**
   * The refresher reaches the presenter as a separate dependency alongside the relay and the
   * repository, each from its own provider.
   */
  private final Provider<Refresher> refresherProvider;

  /**
   * Only stores the six providers, so no lookups happen until get() is called.
   */
  public TrafficSourcesDetailsPresenter_Factory(
      Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Refresher> refresherProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.detailsConverterProvider = detailsConverterProvider;
    this.routerProvider = routerProvider;
    this.trafficSourcesRepositoryProvider = trafficSourcesRepositoryProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.refresherProvider = refresherProvider;
  }

  @Override
  public TrafficSourcesDetailsPresenter get() {
    // The providers are queried left to right, so the repository is resolved before the metric
    // helper and the refresher. A fresh presenter is returned on every call.
    return new TrafficSourcesDetailsPresenter(dataRelayProvider.get(), detailsConverterProvider.get(), routerProvider.get(), trafficSourcesRepositoryProvider.get(), metricHelperProvider.get(), refresherProvider.get());
  }

  public static TrafficSourcesDetailsPresenter_Factory create(
      Provider<TrafficSourcesRepositoryRelay> dataRelayProvider,
      Provider<TrafficSourcesDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Refresher> refresherProvider) {
    return new TrafficSourcesDetailsPresenter_Factory(dataRelayProvider, detailsConverterProvider, routerProvider, trafficSourcesRepositoryProvider, metricHelperProvider, refresherProvider);
  }

  /**
   * Parameter order matches get(): relay, converter, router, repository, metric helper, refresher.
   */
  public static TrafficSourcesDetailsPresenter newInstance(
      TrafficSourcesRepositoryRelay dataRelay,
      TrafficSourcesDetailsConverter detailsConverter, Router router,
      TrafficSourcesRepository trafficSourcesRepository, MetricHelper metricHelper,
      Refresher refresher) {
    return new TrafficSourcesDetailsPresenter(dataRelay, detailsConverter, router, trafficSourcesRepository, metricHelper, refresher);
  }
}
