/*
 * Constructs AnomalyReportDetailsPresenter objects from five providers: the report relay, a report
 * cache, Params, a details converter and the router. Each get() call asks every provider once and
 * passes the results, in that order, to a new presenter. The factory keeps no presenter between
 * calls. create builds the factory from providers, and newInstance takes finished objects instead.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyReportDetailsPresenter_Factory
    implements Factory<AnomalyReportDetailsPresenter> {
  private final Provider<AnomalyReportRepositoryRelay> dataRelayProvider;

  private final Provider<AnomalyReportCache> anomalyReportCacheProvider;

  private final Provider<Params> paramsProvider;

  private final Provider<AnomalyReportDetailsConverter> detailsConverterProvider;

  private final Provider<Router> routerProvider;

  /**
   * Stores the providers without resolving them. A null provider passed here surfaces only later,
   * as a NullPointerException when get() dereferences it.
   */
  public AnomalyReportDetailsPresenter_Factory(
      Provider<AnomalyReportRepositoryRelay> dataRelayProvider,
      Provider<AnomalyReportCache> anomalyReportCacheProvider,
      Provider<Params> paramsProvider,
      Provider<AnomalyReportDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.anomalyReportCacheProvider = anomalyReportCacheProvider;
    this.paramsProvider = paramsProvider;
    this.detailsConverterProvider = detailsConverterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * The router comes last here, while several other factories in this package put it mid-list. The
   * order follows this presenter's own five-argument constructor, so get(), create and newInstance
   * must all keep it.
   */
  @Override
  public AnomalyReportDetailsPresenter get() {
    return new AnomalyReportDetailsPresenter(
        dataRelayProvider.get(),
        anomalyReportCacheProvider.get(),
        paramsProvider.get(),
        detailsConverterProvider.get(),
        routerProvider.get());
  }

  public static AnomalyReportDetailsPresenter_Factory create(
      Provider<AnomalyReportRepositoryRelay> dataRelayProvider,
      Provider<AnomalyReportCache> anomalyReportCacheProvider,
      Provider<Params> paramsProvider,
      Provider<AnomalyReportDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider) {
    return new AnomalyReportDetailsPresenter_Factory(
        dataRelayProvider,
        anomalyReportCacheProvider,
        paramsProvider,
        detailsConverterProvider,
        routerProvider);
  }

  public static AnomalyReportDetailsPresenter newInstance(
      AnomalyReportRepositoryRelay dataRelay,
      AnomalyReportCache anomalyReportCache,
      Params params,
      AnomalyReportDetailsConverter detailsConverter,
      Router router) {
    return new AnomalyReportDetailsPresenter(
        dataRelay, anomalyReportCache, params, detailsConverter, router);
  }
}
