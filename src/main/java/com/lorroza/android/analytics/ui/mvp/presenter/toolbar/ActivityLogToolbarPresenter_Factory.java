/*
 * Supplies ActivityLogToolbarPresenter to Dagger from a single Router provider, which is resolved
 * on each get() call and not when the factory is constructed.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogToolbarPresenter_Factory
    implements Factory<ActivityLogToolbarPresenter> {
  private final Provider<Router> routerProvider;

  public ActivityLogToolbarPresenter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ActivityLogToolbarPresenter get() {
    // Builds a new presenter on every call; a null routerProvider fails here rather than in the
    // constructor.
    return new ActivityLogToolbarPresenter(routerProvider.get());
  }

  public static ActivityLogToolbarPresenter_Factory create(Provider<Router> routerProvider) {
    return new ActivityLogToolbarPresenter_Factory(routerProvider);
  }

  public static ActivityLogToolbarPresenter newInstance(Router router) {
    return new ActivityLogToolbarPresenter(router);
  }
}
