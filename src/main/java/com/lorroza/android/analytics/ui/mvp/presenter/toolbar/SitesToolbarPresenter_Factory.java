/*
 * Supplies SitesToolbarPresenter instances from a Router provider and a LogOutHelper provider.
 * Neither provider is resolved until get() runs, and each call creates a new presenter. create()
 * mirrors the constructor, and newInstance() takes resolved objects instead of providers.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesToolbarPresenter_Factory implements Factory<SitesToolbarPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<LogOutHelper> logOutHelperProvider;

  public SitesToolbarPresenter_Factory(
      Provider<Router> routerProvider, Provider<LogOutHelper> logOutHelperProvider) {
    this.routerProvider = routerProvider;
    this.logOutHelperProvider = logOutHelperProvider;
  }

  @Override
  public SitesToolbarPresenter get() {
    // The router is fetched before the log-out helper; a null or throwing provider surfaces here,
    // not at factory construction.
    return new SitesToolbarPresenter(routerProvider.get(), logOutHelperProvider.get());
  }

  public static SitesToolbarPresenter_Factory create(
      Provider<Router> routerProvider, Provider<LogOutHelper> logOutHelperProvider) {
    return new SitesToolbarPresenter_Factory(routerProvider, logOutHelperProvider);
  }

  public static SitesToolbarPresenter newInstance(Router router, LogOutHelper logOutHelper) {
    return new SitesToolbarPresenter(router, logOutHelper);
  }
}
