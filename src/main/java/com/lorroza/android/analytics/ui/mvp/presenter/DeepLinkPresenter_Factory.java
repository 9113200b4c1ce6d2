/*
 * Assembles DeepLinkPresenter for Dagger from eight providers: sites relay, auth store, user
 * store, router, tracker helper, refresher, cache helper and params. The constructor and create
 * only store the providers, so no dependency is resolved until get runs. get then calls each
 * provider once, in that order, and hands the results to the presenter constructor. newInstance
 * accepts the eight values directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelper;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  private final Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  private final Provider<Params> paramsProvider;

  /**
   * The eight providers are only stored here; none is called, so building this factory does no
   * work in the dependencies.
   */
  public DeepLinkPresenter_Factory(Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider,
      Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider,
      Provider<Router> routerProvider, Provider<TrackerHelper> trackerHelperProvider,
      Provider<Refresher> refresherProvider, Provider<CacheHelper> cacheHelperProvider,
      Provider<Params> paramsProvider) {
    this.sitesRepositoryRelayProvider = sitesRepositoryRelayProvider;
    this.authStoreProvider = authStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.routerProvider = routerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.refresherProvider = refresherProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public DeepLinkPresenter get() {
    // Providers are called left to right, as Java evaluates arguments. If one of them throws, the
    // ones before it have already run and the presenter is never built.
    return new DeepLinkPresenter(sitesRepositoryRelayProvider.get(), authStoreProvider.get(), userStoreProvider.get(), routerProvider.get(), trackerHelperProvider.get(), refresherProvider.get(), cacheHelperProvider.get(), paramsProvider.get());
  }

  public static DeepLinkPresenter_Factory create(Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider, Provider<AuthStore> authStoreProvider, Provider<UserStore> userStoreProvider, Provider<Router> routerProvider, Provider<TrackerHelper> trackerHelperProvider, Provider<Refresher> refresherProvider, Provider<CacheHelper> cacheHelperProvider, Provider<Params> paramsProvider) {
    return new DeepLinkPresenter_Factory(sitesRepositoryRelayProvider, authStoreProvider, userStoreProvider, routerProvider, trackerHelperProvider, refresherProvider, cacheHelperProvider, paramsProvider);
  }

  /**
   * Takes the eight dependencies in the same order as the constructor it forwards to, with Params
   * last rather than first as in the anomaly-feedback factory.
   */
  public static DeepLinkPresenter newInstance(SitesRepositoryRelay sitesRepositoryRelay, AuthStore authStore, UserStore userStore, Router router, TrackerHelper trackerHelper, Refresher refresher, CacheHelper cacheHelper, Params params) {
    return new DeepLinkPresenter(sitesRepositoryRelay, authStore, userStore, router, trackerHelper, refresher, cacheHelper, params);
  }
}
