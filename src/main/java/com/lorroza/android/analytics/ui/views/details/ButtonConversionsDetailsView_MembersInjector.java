/*
 * Fills the three @Inject fields of a ButtonConversionsDetailsView: its presenter, action router
 * and details animator. The providers are kept from construction. injectMembers asks each provider
 * for a value at the moment of injection, in the order presenter, router, animator. It writes each
 * value straight into the package-visible field through the matching static method. Those static
 * methods can also be called on their own to set one field without going through a provider.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.ButtonConversionsDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonConversionsDetailsView_MembersInjector implements MembersInjector<ButtonConversionsDetailsView> {
  private final Provider<ButtonConversionsDetailsPresenter> presenterProvider;
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DetailsViewAnimator> detailViewAnimatorProvider;

  /**
   * Only stores the providers. Nothing is obtained from them until injectMembers runs.
   */
  public ButtonConversionsDetailsView_MembersInjector(Provider<ButtonConversionsDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.detailViewAnimatorProvider = detailViewAnimatorProvider;
  }

  public static MembersInjector<ButtonConversionsDetailsView> create(Provider<ButtonConversionsDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    return new ButtonConversionsDetailsView_MembersInjector(presenterProvider, actionRouterProvider, detailViewAnimatorProvider);
  }

  @Override
  public void injectMembers(ButtonConversionsDetailsView instance) {
    // get() is called again on every injectMembers call. Whether two views receive the same object
    // therefore depends on how each provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectDetailViewAnimator(instance, detailViewAnimatorProvider.get());
  }

  public static void injectPresenter(ButtonConversionsDetailsView instance, ButtonConversionsDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(ButtonConversionsDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectDetailViewAnimator(ButtonConversionsDetailsView instance, DetailsViewAnimator detailViewAnimator) {
    instance.detailViewAnimator = detailViewAnimator;
  }
}
