/*
 * Builds NoPermissionsPresenter for Dagger from providers of the user store, router and log-out
 * helper. get resolves the three in that order and constructs a new presenter on each call.
 * newInstance does the same from resolved values, and create only wraps the providers.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoPermissionsPresenter_Factory implements Factory<NoPermissionsPresenter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogOutHelper> logOutHelperProvider;

  /**
   * Values are not captured here; each get asks every provider again, so a provider that returns a
   * new object per call gives each presenter its own.
   */
  public NoPermissionsPresenter_Factory(Provider<UserStore> userStoreProvider,
      Provider<Router> routerProvider, Provider<LogOutHelper> logOutHelperProvider) {
    this.userStoreProvider = userStoreProvider;
    this.routerProvider = routerProvider;
    this.logOutHelperProvider = logOutHelperProvider;
  }

  @Override
  public NoPermissionsPresenter get() {
    return new NoPermissionsPresenter(userStoreProvider.get(), routerProvider.get(), logOutHelperProvider.get());
  }

  public static NoPermissionsPresenter_Factory create(Provider<UserStore> userStoreProvider, Provider<Router> routerProvider, Provider<LogOutHelper> logOutHelperProvider) {
    return new NoPermissionsPresenter_Factory(userStoreProvider, routerProvider, logOutHelperProvider);
  }

  public static NoPermissionsPresenter newInstance(UserStore userStore, Router router, LogOutHelper logOutHelper) {
    return new NoPermissionsPresenter(userStore, router, logOutHelper);
  }
}
