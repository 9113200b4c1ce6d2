/*
 * Provides GoogleSearchCardPresenter to Dagger through a Factory. Providers for the search relay,
 * the search-card converter and the router are stored, and get() resolves them into a new
 * presenter. create() and newInstance are static entry points for building the factory and the
 * presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchCardPresenter_Factory implements Factory<GoogleSearchCardPresenter> {
  private final Provider<GoogleSearchRepositoryRelay> dataRelayProvider;

  private final Provider<GoogleSearchCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  /**
   * Holding providers rather than objects defers obtaining the relay, converter and router until
   * get() is called.
   */
  public GoogleSearchCardPresenter_Factory(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GoogleSearchCardPresenter get() {  
    // Arguments go in relay, converter, router order, matching the constructor named in the
    // newInstance doc.
    return new GoogleSearchCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static GoogleSearchCardPresenter_Factory create(
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<GoogleSearchCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    return new GoogleSearchCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link GoogleSearchCardPresenter#GoogleSearchCardPresenter(GoogleSearchRepositoryRelay, GoogleSearchCardConverter, Router)}. */
  public static GoogleSearchCardPresenter newInstance(
      GoogleSearchRepositoryRelay dataRelay,
      GoogleSearchCardConverter converter,
      Router router) {  
    // Takes no providers, so it suits callers where the dependencies already exist.
    return new GoogleSearchCardPresenter(dataRelay, converter, router);
  }
}
