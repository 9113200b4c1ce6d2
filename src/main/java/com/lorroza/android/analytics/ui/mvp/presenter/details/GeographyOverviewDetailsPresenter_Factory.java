/*
 * Builds GeographyOverviewDetailsPresenter instances from five providers: a geography overview
 * relay, its details converter, the router, a GeographyOverviewRepository and a Refresher. Each
 * get() call resolves every provider once, in that order, and passes the results to a new
 * presenter. The factory keeps no presenter itself. create builds the factory from providers, and
 * newInstance builds the presenter directly from resolved objects.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repository.GeographyOverviewRepository;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewDetailsPresenter_Factory
    implements Factory<GeographyOverviewDetailsPresenter> {
  private final Provider<GeographyOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<GeographyOverviewDetailsConverter> detailsConverterProvider;

  private final Provider<Router> routerProvider;

  /**
   * Both a GeographyOverviewRepository and a GeographyOverviewRepositoryRelay are injected, each
   * through its own provider. This factory does not link them, so any state they share comes from
   * their bindings.
   */
  private final Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider;

  /**
   * Refresher is resolved last in get() and passed as the fifth constructor argument.
   */
  private final Provider<Refresher> refresherProvider;

  public GeographyOverviewDetailsPresenter_Factory(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider,
      Provider<Refresher> refresherProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.detailsConverterProvider = detailsConverterProvider;
    this.routerProvider = routerProvider;
    this.geographyOverviewRepositoryProvider = geographyOverviewRepositoryProvider;
    this.refresherProvider = refresherProvider;
  }

  @Override
  public GeographyOverviewDetailsPresenter get() {
    return new GeographyOverviewDetailsPresenter(
        dataRelayProvider.get(),
        detailsConverterProvider.get(),
        routerProvider.get(),
        geographyOverviewRepositoryProvider.get(),
        refresherProvider.get());
  }

  public static GeographyOverviewDetailsPresenter_Factory create(
      Provider<GeographyOverviewRepositoryRelay> dataRelayProvider,
      Provider<GeographyOverviewDetailsConverter> detailsConverterProvider,
      Provider<Router> routerProvider,
      Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider,
      Provider<Refresher> refresherProvider) {
    return new GeographyOverviewDetailsPresenter_Factory(
        dataRelayProvider,
        detailsConverterProvider,
        routerProvider,
        geographyOverviewRepositoryProvider,
        refresherProvider);
  }

  /**
   * The argument order must match get(): relay, converter, router, repository, refresher.
   */
  public static GeographyOverviewDetailsPresenter newInstance(
      GeographyOverviewRepositoryRelay dataRelay,
      GeographyOverviewDetailsConverter detailsConverter,
      Router router,
      GeographyOverviewRepository geographyOverviewRepository,
      Refresher refresher) {
    return new GeographyOverviewDetailsPresenter(
        dataRelay, detailsConverter, router, geographyOverviewRepository, refresher);
  }
}
