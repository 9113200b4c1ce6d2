/*
 * Assembles CommerceOverviewDetailsPresenter from six dependencies: a commerce overview relay, its
 * details converter, the router, and metric, granularity and comparison helpers. Each get() call
 * resolves all six providers in that order and constructs a new presenter from them; no instance
 * is retained. create gives the provider-based path and newInstance the direct one. Both must list
 * the arguments in the presenter constructor's order.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewDetailsPresenter_Factory
    implements Factory<CommerceOverviewDetailsPresenter> {
  private final Provider<CommerceOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<CommerceOverviewDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Each provider field is assigned once here and never changed, so one factory can serve any
   * number of get() calls.
   */
  public CommerceOverviewDetailsPresenter_Factory(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<CommerceOverviewDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
  }

  /**
   * Makes six provider calls per presenter. Creating the presenter twice therefore triggers twelve
   * lookups, each returning whatever the corresponding binding supplies. The three helper
   * arguments come after the router, in the order metric, granularity, comparison.
   */
  @Override
  public CommerceOverviewDetailsPresenter get() {
    return new CommerceOverviewDetailsPresenter(
        dataRelayProvider.get(),
        converterProvider.get(),
        routerProvider.get(),
        metricHelperProvider.get(),
        granularityHelperProvider.get(),
        comparisonHelperProvider.get());
  }

  public static CommerceOverviewDetailsPresenter_Factory create(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<CommerceOverviewDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new CommerceOverviewDetailsPresenter_Factory(
        dataRelayProvider,
        converterProvider,
        routerProvider,
        metricHelperProvider,
        granularityHelperProvider,
        comparisonHelperProvider);
  }

  /**
   * Takes the six objects already resolved, so no Provider is consulted and the caller controls
   * their lifetimes.
   */
  public static CommerceOverviewDetailsPresenter newInstance(
      CommerceOverviewRepositoryRelay dataRelay,
      CommerceOverviewDetailsConverter converter,
      Router router,
      MetricHelper metricHelper,
      GranularityHelper granularityHelper,
      ComparisonHelper comparisonHelper) {
    return new CommerceOverviewDetailsPresenter(
        dataRelay, converter, router, metricHelper, granularityHelper, comparisonHelper);
  }
}
