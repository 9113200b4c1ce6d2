/*
 * Injects a DeviceTypeCardView: the base actionRouter through
 * BaseOverviewCardView_MembersInjector, then its DeviceTypeCardPresenter. Both are taken from
 * their providers when injectMembers runs, and create is a static factory with the constructor's
 * arguments.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.DeviceTypeCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeCardView_MembersInjector implements MembersInjector<DeviceTypeCardView> {
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DeviceTypeCardPresenter> presenterProvider;

  public DeviceTypeCardView_MembersInjector(
      Provider<ActionRouter> actionRouterProvider,
      Provider<DeviceTypeCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceTypeCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<DeviceTypeCardPresenter> presenterProvider) {
    return new DeviceTypeCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceTypeCardView instance) {
    // The base field is set through the base injector's static method, then the presenter; the two
    // steps write different fields.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter can be set on an instance without an injector.
   */
  public static void injectPresenter(DeviceTypeCardView instance, DeviceTypeCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
