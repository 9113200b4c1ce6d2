/*
 * Builds WelcomeActivityPresenter objects for Dagger's Factory contract by holding one Provider
 * per constructor dependency and resolving all five only when get() runs. create() just wraps the
 * providers in a factory, while newInstance() takes already-resolved objects and skips the
 * providers entirely. The only state is the five final provider references, so one factory can
 * serve any number of get() calls.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.WebsitePuller;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeActivityPresenter_Factory implements Factory<WelcomeActivityPresenter> {
  /**
   * Providers are stored unresolved, so building the factory never forces an AuthStore, Router,
   * WebsitePuller, TrackerHelper or UserStore into existence; whether repeated lookups return the
   * same instance depends on how each Provider is bound.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<Router> routerProvider;

  private final Provider<WebsitePuller> websitePullerProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<UserStore> userStoreProvider;

  public WelcomeActivityPresenter_Factory(Provider<AuthStore> authStoreProvider,
      Provider<Router> routerProvider,
      Provider<WebsitePuller> websitePullerProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<UserStore> userStoreProvider) {
    this.authStoreProvider = authStoreProvider;
    this.routerProvider = routerProvider;
    this.websitePullerProvider = websitePullerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Each call constructs a new presenter; Java evaluates arguments left to right, so the providers
   * are queried in constructor order from authStore to userStore, and a null provider surfaces
   * here as a NullPointerException rather than at construction.
   */
  @Override public WelcomeActivityPresenter get() {
    return new WelcomeActivityPresenter(
        authStoreProvider.get(), routerProvider.get(), websitePullerProvider.get(), trackerHelperProvider.get(), userStoreProvider.get());
  }

  public static WelcomeActivityPresenter_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<Router> routerProvider,
      Provider<WebsitePuller> websitePullerProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<UserStore> userStoreProvider) {
    return new WelcomeActivityPresenter_Factory(authStoreProvider, routerProvider, websitePullerProvider, trackerHelperProvider, userStoreProvider);
  }

  /**
   * For callers that already hold the dependencies: no Provider lookup happens, and the arguments
   * must be passed in the presenter constructor's order.
   */
  public static WelcomeActivityPresenter newInstance(AuthStore authStore, Router router, WebsitePuller websitePuller, TrackerHelper trackerHelper, UserStore userStore) {
    return new WelcomeActivityPresenter(authStore, router, websitePuller, trackerHelper, userStore);
  }
}
