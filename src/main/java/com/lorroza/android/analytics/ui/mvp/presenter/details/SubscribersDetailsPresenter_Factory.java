/*
 * Produces SubscribersDetailsPresenter instances through Dagger's Factory interface, combining the
 * subscribers relay, its details converter, the router, the granularity helper and the comparison
 * helper. The five providers sit in final fields set by the constructor. Each get() call queries
 * every provider once and feeds the results into a newly built presenter. The static create()
 * returns a factory over the same providers, while newInstance() skips them and accepts ready
 * objects.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersDetailsPresenter_Factory implements Factory<SubscribersDetailsPresenter> {
  private final Provider<SubscribersRepositoryRelay> dataRelayProvider;

  private final Provider<SubscribersDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Stores the providers as given, so nothing is resolved until a presenter is requested.
   */
  public SubscribersDetailsPresenter_Factory(
      Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersDetailsConverter> converterProvider, Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
  }

  @Override
  public SubscribersDetailsPresenter get() {
    // The providers are asked left to right, relay first and comparison helper last, matching the
    // order of the presenter constructor's parameters. The result is always a new presenter.
    return new SubscribersDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  public static SubscribersDetailsPresenter_Factory create(
      Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersDetailsConverter> converterProvider, Provider<Router> routerProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new SubscribersDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  /**
   * Callers must supply the five dependencies in the same order that get() uses.
   */
  public static SubscribersDetailsPresenter newInstance(SubscribersRepositoryRelay dataRelay,
      SubscribersDetailsConverter converter, Router router, GranularityHelper granularityHelper,
      ComparisonHelper comparisonHelper) {
    return new SubscribersDetailsPresenter(dataRelay, converter, router, granularityHelper, comparisonHelper);
  }
}
