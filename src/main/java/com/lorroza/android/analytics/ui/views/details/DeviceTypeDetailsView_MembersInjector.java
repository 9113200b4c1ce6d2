/*
 * Sets the three @Inject fields of a DeviceTypeDetailsView: presenter, actionRouter and
 * viewAnimator. The three providers are held from construction. injectMembers obtains one value
 * per provider and assigns it through the matching static method. The view's own init calls into
 * injection before it inflates or binds anything, so these fields are set before the constructor
 * continues.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.DeviceTypeDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeDetailsView_MembersInjector implements MembersInjector<DeviceTypeDetailsView> {
  private final Provider<DeviceTypeDetailsPresenter> presenterProvider;
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  /**
   * Providers are only stored here. Their get() runs once per injectMembers call.
   */
  public DeviceTypeDetailsView_MembersInjector(Provider<DeviceTypeDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<DeviceTypeDetailsView> create(Provider<DeviceTypeDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new DeviceTypeDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(DeviceTypeDetailsView instance) {
    // Order is presenter, router, animator. If any provider throws, the fields after it stay
    // unset.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(DeviceTypeDetailsView instance, DeviceTypeDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(DeviceTypeDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(DeviceTypeDetailsView instance, DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
