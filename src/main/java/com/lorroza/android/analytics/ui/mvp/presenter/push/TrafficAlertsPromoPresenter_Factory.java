/*
 * Creates TrafficAlertsPromoPresenter objects for Dagger from a router, a push settings relay and
 * a user store. Unlike the other presenter factories here, the router comes first in both the
 * constructor and the presenter's parameter list. As a result, get() reads the providers in the
 * order router, relay, then store.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficAlertsPromoPresenter_Factory implements Factory<TrafficAlertsPromoPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

  /**
   * The user store provider is dereferenced once per get(), so each presenter receives whatever
   * instance that provider returns at that moment.
   */
  private final Provider<UserStore> userStoreProvider;

  public TrafficAlertsPromoPresenter_Factory(Provider<Router> routerProvider, Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider, Provider<UserStore> userStoreProvider) {
    this.routerProvider = routerProvider;
    this.pushSettingsRepositoryRelayProvider = pushSettingsRepositoryRelayProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Returns a new presenter on each call, and this factory caches no instance between calls.
   */
  @Override
  public TrafficAlertsPromoPresenter get() {
    return new TrafficAlertsPromoPresenter(routerProvider.get(), pushSettingsRepositoryRelayProvider.get(), userStoreProvider.get());
  }

  public static TrafficAlertsPromoPresenter_Factory create(Provider<Router> routerProvider, Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider, Provider<UserStore> userStoreProvider) {
    return new TrafficAlertsPromoPresenter_Factory(routerProvider, pushSettingsRepositoryRelayProvider, userStoreProvider);
  }

  /** Proxies {@link TrafficAlertsPromoPresenter#TrafficAlertsPromoPresenter(Router, PushSettingsRepositoryRelay, UserStore)}. */
  public static TrafficAlertsPromoPresenter newInstance(Router router, PushSettingsRepositoryRelay pushSettingsRepositoryRelay, UserStore userStore) {
    return new TrafficAlertsPromoPresenter(router, pushSettingsRepositoryRelay, userStore);
  }
}
