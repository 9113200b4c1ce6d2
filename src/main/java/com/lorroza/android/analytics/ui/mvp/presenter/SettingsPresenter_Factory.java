/*
 * Creates SettingsPresenter for Dagger out of five providers: user store, router, log-out helper,
 * general data store and settings relay. The constructor and create store the providers without
 * calling them. get then resolves each one once in that order and builds a new presenter, while
 * newInstance builds one from values already resolved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogOutHelper> logOutHelperProvider;

  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  /**
   * Parameter order is the same in the constructor, create, newInstance and get, matching the
   * order of the presenter constructor.
   */
  public SettingsPresenter_Factory(Provider<UserStore> userStoreProvider,
      Provider<Router> routerProvider, Provider<LogOutHelper> logOutHelperProvider,
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider) {
    this.userStoreProvider = userStoreProvider;
    this.routerProvider = routerProvider;
    this.logOutHelperProvider = logOutHelperProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.settingsRepositoryRelayProvider = settingsRepositoryRelayProvider;
  }

  @Override
  public SettingsPresenter get() {
    // If any provider throws, the ones before it in the argument list have already been called and
    // no presenter is returned.
    return new SettingsPresenter(userStoreProvider.get(), routerProvider.get(), logOutHelperProvider.get(), generalDataStoreProvider.get(), settingsRepositoryRelayProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<UserStore> userStoreProvider, Provider<Router> routerProvider, Provider<LogOutHelper> logOutHelperProvider, Provider<GeneralDataStore> generalDataStoreProvider, Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider) {
    return new SettingsPresenter_Factory(userStoreProvider, routerProvider, logOutHelperProvider, generalDataStoreProvider, settingsRepositoryRelayProvider);
  }

  /**
   * Bypasses the providers entirely, and nothing here checks the values for null, unlike the
   * checkNotNull calls in the activity-module factories.
   */
  public static SettingsPresenter newInstance(UserStore userStore, Router router, LogOutHelper logOutHelper, GeneralDataStore generalDataStore, SettingsRepositoryRelay settingsRepositoryRelay) {
    return new SettingsPresenter(userStore, router, logOutHelper, generalDataStore, settingsRepositoryRelay);
  }
}
