/*
 * Sets the presenter and action router fields on a SettingsView from two providers that are stored
 * at construction. Each injectMembers call gets one instance from each provider, the presenter
 * first and then the router, and passes it to the matching static setter. Those setters write the
 * package-visible fields and can also be called directly.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.SettingsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsView_MembersInjector implements MembersInjector<SettingsView> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  public SettingsView_MembersInjector(
      Provider<SettingsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
  }

  public static MembersInjector<SettingsView> create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider) {
    return new SettingsView_MembersInjector(presenterProvider, actionRouterProvider);
  }

  @Override
  public void injectMembers(SettingsView instance) {
    // Each call gets a value from each provider, so sharing across views depends on the providers'
    // scope.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    }

  public static void injectPresenter(SettingsView instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(SettingsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }
}
