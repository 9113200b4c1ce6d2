/*
 * Creates OverviewListPresenter for Dagger using four providers: an overview-order helper, a
 * settings relay, a general data store and a router. The factory only stores these providers. Each
 * get() resolves them in that order and builds the presenter, and newInstance builds it from
 * objects the caller passes.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewListPresenter_Factory implements Factory<OverviewListPresenter> {
  private final Provider<OverviewOrderHelper> helperProvider;

  private final Provider<SettingsRepositoryRelay> settingRelayProvider;

  /**
   * GeneralDataStore is also required by RmaCardPresenter_Factory; whether both presenters see the
   * same store depends on how its provider is bound.
   */
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<Router> routerProvider;

  public OverviewListPresenter_Factory(
      Provider<OverviewOrderHelper> helperProvider,
      Provider<SettingsRepositoryRelay> settingRelayProvider,
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<Router> routerProvider) {  
    this.helperProvider = helperProvider;
    this.settingRelayProvider = settingRelayProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OverviewListPresenter get() {  
    // No caching: every call resolves all four providers again and returns a separate presenter.
    return new OverviewListPresenter(helperProvider.get(), settingRelayProvider.get(), generalDataStoreProvider.get(), routerProvider.get());
  }

  public static OverviewListPresenter_Factory create(
      Provider<OverviewOrderHelper> helperProvider,
      Provider<SettingsRepositoryRelay> settingRelayProvider,
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<Router> routerProvider) {  
    // Same as the public constructor. A null provider is not caught here and surfaces as a
    // NullPointerException only when get() runs.
    return new OverviewListPresenter_Factory(helperProvider, settingRelayProvider, generalDataStoreProvider, routerProvider);
  }

  /** Proxies {@link OverviewListPresenter#OverviewListPresenter(OverviewOrderHelper, SettingsRepositoryRelay, GeneralDataStore, Router)}. */
  public static OverviewListPresenter newInstance(
      OverviewOrderHelper helper,
      SettingsRepositoryRelay settingRelay,
      GeneralDataStore generalDataStore,
      Router router) {  
    return new OverviewListPresenter(helper, settingRelay, generalDataStore, router);
  }
}
