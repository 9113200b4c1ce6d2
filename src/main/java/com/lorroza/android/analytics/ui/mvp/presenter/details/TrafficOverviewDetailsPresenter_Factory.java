/*
 * Creates TrafficOverviewDetailsPresenter instances through Dagger's Factory interface from eight
 * providers: the traffic-overview relay, the details converter, the metric helper, the router, the
 * granularity and comparison helpers, Params and the time helper. The constructor holds every
 * provider unresolved in a final field. Each get() call queries every provider once and passes the
 * eight results, in constructor order, to a new presenter. The static create() builds the factory
 * from the same eight providers, and newInstance() builds a presenter from objects that are
 * already resolved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewDetailsPresenter_Factory implements Factory<TrafficOverviewDetailsPresenter> {
  private final Provider<TrafficOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<TrafficOverviewDetailsConverter> converterProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Params is injected like any other dependency, so the presenter receives whatever object this
   * provider returns at the moment get() runs.
   */
  private final Provider<Params> paramsProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Only assigns fields, so no dependency is resolved while the factory itself is being built.
   */
  public TrafficOverviewDetailsPresenter_Factory(
      Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider, Provider<Params> paramsProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.routerProvider = routerProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
    this.paramsProvider = paramsProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public TrafficOverviewDetailsPresenter get() {
    // The arguments are evaluated left to right, so the relay provider is queried first and the
    // time-helper provider last. Each call returns a newly constructed presenter.
    return new TrafficOverviewDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), metricHelperProvider.get(), routerProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get(), paramsProvider.get(), timeHelperProvider.get());
  }

  public static TrafficOverviewDetailsPresenter_Factory create(
      Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<TrafficOverviewDetailsConverter> converterProvider,
      Provider<MetricHelper> metricHelperProvider, Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider, Provider<Params> paramsProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new TrafficOverviewDetailsPresenter_Factory(dataRelayProvider, converterProvider, metricHelperProvider, routerProvider, granularityHelperProvider, comparisonHelperProvider, paramsProvider, timeHelperProvider);
  }

  /**
   * Accepts the eight dependencies in the same order that get() passes them, with no provider
   * involved.
   */
  public static TrafficOverviewDetailsPresenter newInstance(
      TrafficOverviewRepositoryRelay dataRelay, TrafficOverviewDetailsConverter converter,
      MetricHelper metricHelper, Router router, GranularityHelper granularityHelper,
      ComparisonHelper comparisonHelper, Params params, TimeHelper timeHelper) {
    return new TrafficOverviewDetailsPresenter(dataRelay, converter, metricHelper, router, granularityHelper, comparisonHelper, params, timeHelper);
  }
}
