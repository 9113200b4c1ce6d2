/*
 * Wires CommerceOverviewCardPresenter for Dagger. Three providers are captured when the factory is
 * made, through the constructor or create(), and nothing else is stored. get() calls each provider
 * once and passes the results, in order, to the presenter's constructor. newInstance does the same
 * construction from objects the caller already holds.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewCardPresenter_Factory implements Factory<CommerceOverviewCardPresenter> {
  private final Provider<CommerceOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<CommerceOverviewCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public CommerceOverviewCardPresenter_Factory(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<CommerceOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CommerceOverviewCardPresenter get() {  
    // Every call yields a separate presenter, even when the providers hand back shared
    // dependencies.
    return new CommerceOverviewCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static CommerceOverviewCardPresenter_Factory create(
      Provider<CommerceOverviewRepositoryRelay> dataRelayProvider,
      Provider<CommerceOverviewCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    // Equivalent to the public constructor. No checks are made on the providers, so a null
    // provider fails with a NullPointerException only when get() runs.
    return new CommerceOverviewCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link CommerceOverviewCardPresenter#CommerceOverviewCardPresenter(CommerceOverviewRepositoryRelay, CommerceOverviewCardConverter, Router)}. */
  public static CommerceOverviewCardPresenter newInstance(
      CommerceOverviewRepositoryRelay dataRelay,
      CommerceOverviewCardConverter converter,
      Router router) {  
    return new CommerceOverviewCardPresenter(dataRelay, converter, router);
  }
}
