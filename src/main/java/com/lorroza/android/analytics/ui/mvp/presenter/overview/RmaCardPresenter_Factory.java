/*
 * Builds RmaCardPresenter for Dagger from just two providers, a general data store and a router;
 * unlike the other card factories, it has no relay or converter. get() resolves both and
 * constructs the presenter, and newInstance constructs it from supplied objects.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RmaCardPresenter_Factory implements Factory<RmaCardPresenter> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<Router> routerProvider;

  public RmaCardPresenter_Factory(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<Router> routerProvider) {  
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RmaCardPresenter get() {  
    // Data store first, then router, matching the constructor's two parameters; each call makes a
    // new presenter.
    return new RmaCardPresenter(generalDataStoreProvider.get(), routerProvider.get());
  }

  public static RmaCardPresenter_Factory create(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<Router> routerProvider) {  
    return new RmaCardPresenter_Factory(generalDataStoreProvider, routerProvider);
  }

  /** Proxies {@link RmaCardPresenter#RmaCardPresenter(GeneralDataStore, Router)}. */
  public static RmaCardPresenter newInstance(
      GeneralDataStore generalDataStore,
      Router router) {  
    return new RmaCardPresenter(generalDataStore, router);
  }
}
