/*
 * Supplies PopularContentDetailsPresenter instances through Dagger's Factory interface, wiring in
 * the popular-content relay, its details converter, the router and the site helper. The providers
 * are held unresolved in final fields until get() asks each of them once and hands the results to
 * a new presenter. The static create() builds the factory, and newInstance() builds a presenter
 * directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentDetailsPresenter_Factory implements Factory<PopularContentDetailsPresenter> {
  private final Provider<PopularContentRepositoryRelay> dataRelayProvider;

  private final Provider<PopularContentDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SiteHelper> siteHelperProvider;

  /**
   * Assigns the providers without calling them, so constructing the factory triggers no dependency
   * lookups.
   */
  public PopularContentDetailsPresenter_Factory(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentDetailsConverter> converterProvider,
      Provider<Router> routerProvider, Provider<SiteHelper> siteHelperProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.siteHelperProvider = siteHelperProvider;
  }

  @Override
  public PopularContentDetailsPresenter get() {
    // Builds a fresh presenter on each call, querying the four providers left to right in the
    // order of the constructor's parameters.
    return new PopularContentDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get(), siteHelperProvider.get());
  }

  public static PopularContentDetailsPresenter_Factory create(
      Provider<PopularContentRepositoryRelay> dataRelayProvider,
      Provider<PopularContentDetailsConverter> converterProvider,
      Provider<Router> routerProvider, Provider<SiteHelper> siteHelperProvider) {
    return new PopularContentDetailsPresenter_Factory(dataRelayProvider, converterProvider, routerProvider, siteHelperProvider);
  }

  /**
   * Serves callers that already have the four dependencies, since no provider is involved.
   */
  public static PopularContentDetailsPresenter newInstance(
      PopularContentRepositoryRelay dataRelay, PopularContentDetailsConverter converter,
      Router router, SiteHelper siteHelper) {
    return new PopularContentDetailsPresenter(dataRelay, converter, router, siteHelper);
  }
}
