/*
 * Builds SitesListPresenter instances for Dagger's dependency graph from nine injected providers,
 * one for each constructor argument of the presenter. The constructor only stores the providers,
 * so nothing is resolved when the factory is created. Each get() call then pulls one value from
 * every provider and passes them straight to the presenter constructor. The static create() wraps
 * the same providers in a new factory, while newInstance() takes dependencies that are already
 * resolved and uses no providers at all.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.sitelist;

import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesListPresenter_Factory implements Factory<SitesListPresenter> {
  /**
   * Providers are held instead of their values so that each get() call asks for its dependencies
   * at that moment; whether it receives new or shared objects depends on the provider that was
   * passed in.
   */
  private final Provider<SitesRepositoryRelay> relayProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<SiteConverter> siteConverterProvider;

  private final Provider<LogOutHelper> logOutHelperProvider;

  public SitesListPresenter_Factory(
      Provider<SitesRepositoryRelay> relayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<Router> routerProvider,
      Provider<Refresher> refresherProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<SiteConverter> siteConverterProvider,
      Provider<LogOutHelper> logOutHelperProvider) {
    // No null checks are made here, so a null provider only shows up as a NullPointerException
    // once get() dereferences it.
    this.relayProvider = relayProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.routerProvider = routerProvider;
    this.refresherProvider = refresherProvider;
    this.siteSelectionRelayProvider = siteSelectionRelayProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.siteConverterProvider = siteConverterProvider;
    this.logOutHelperProvider = logOutHelperProvider;
  }

  @Override
  public SitesListPresenter get() {
    // Java evaluates arguments left to right, so relayProvider is asked first and
    // logOutHelperProvider last. If any provider throws, the providers after it are not called and
    // no presenter is built. Each successful call constructs a new presenter.
    return new SitesListPresenter(
        relayProvider.get(),
        userStoreProvider.get(),
        authStoreProvider.get(),
        routerProvider.get(),
        refresherProvider.get(),
        siteSelectionRelayProvider.get(),
        trackerHelperProvider.get(),
        siteConverterProvider.get(),
        logOutHelperProvider.get());
  }

  public static SitesListPresenter_Factory create(
      Provider<SitesRepositoryRelay> relayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<Router> routerProvider,
      Provider<Refresher> refresherProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<SiteConverter> siteConverterProvider,
      Provider<LogOutHelper> logOutHelperProvider) {
    // Gives the same result as the public constructor, taking the providers in the same order.
    return new SitesListPresenter_Factory(
        relayProvider,
        userStoreProvider,
        authStoreProvider,
        routerProvider,
        refresherProvider,
        siteSelectionRelayProvider,
        trackerHelperProvider,
        siteConverterProvider,
        logOutHelperProvider);
  }

  public static SitesListPresenter newInstance(
      SitesRepositoryRelay relay,
      UserStore userStore,
      AuthStore authStore,
      Router router,
      Refresher refresher,
      SiteSelectionRelay siteSelectionRelay,
      TrackerHelper trackerHelper,
      SiteConverter siteConverter,
      LogOutHelper logOutHelper) {
    // Passes the given objects unchanged, in the presenter constructor's order. All nine parameter
    // types differ, so a misordered argument fails to compile instead of silently swapping
    // dependencies.
    return new SitesListPresenter(
        relay,
        userStore,
        authStore,
        router,
        refresher,
        siteSelectionRelay,
        trackerHelper,
        siteConverter,
        logOutHelper);
  }
}
