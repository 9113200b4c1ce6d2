/*
 * Sets the AuthStore, LogOutHelper and Router fields of a StartupActivity. The constructor or
 * create keeps one provider per field. injectMembers asks each provider for a value and passes it
 * to the matching static setter, which writes the activity field directly. The static setters can
 * also be called alone to set a single field without an injector instance.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<LogOutHelper> logOutHelperProvider;

  private final Provider<Router> routerProvider;

  public StartupActivity_MembersInjector(Provider<AuthStore> authStoreProvider,
      Provider<LogOutHelper> logOutHelperProvider, Provider<Router> routerProvider) {
    this.authStoreProvider = authStoreProvider;
    this.logOutHelperProvider = logOutHelperProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<StartupActivity> create(Provider<AuthStore> authStoreProvider,
      Provider<LogOutHelper> logOutHelperProvider, Provider<Router> routerProvider) {
    return new StartupActivity_MembersInjector(authStoreProvider, logOutHelperProvider,
        routerProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // Fields are filled in a fixed order: auth store, then log-out helper, then router. Each
    // provider's get() runs once per injection, so a failing provider leaves the later fields
    // unset.
    injectAuthStore(instance, authStoreProvider.get());
    injectLogOutHelper(instance, logOutHelperProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectAuthStore(StartupActivity instance, AuthStore authStore) {
    instance.authStore = authStore;
  }

  public static void injectLogOutHelper(StartupActivity instance, LogOutHelper logOutHelper) {
    instance.logOutHelper = logOutHelper;
  }

  public static void injectRouter(StartupActivity instance, Router router) {
    instance.router = router;
  }
}
