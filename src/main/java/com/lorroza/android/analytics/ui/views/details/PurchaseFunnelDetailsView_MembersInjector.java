/*
 * Dagger members injector for PurchaseFunnelDetailsView that sets its presenter, action router and
 * view animator fields. Each injectMembers call asks the three providers once each, presenter
 * first and view animator last, and stores the results through the static setters. The setters
 * assign the fields directly and can be used alone to set a single dependency, so those fields
 * must not be private and must stay in this package.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.PurchaseFunnelDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFunnelDetailsView_MembersInjector implements MembersInjector<PurchaseFunnelDetailsView> {
  private final Provider<PurchaseFunnelDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  /**
   * Only keeps the providers; nothing is requested from them until injectMembers is called.
   */
  public PurchaseFunnelDetailsView_MembersInjector(
      Provider<PurchaseFunnelDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<PurchaseFunnelDetailsView> create(
      Provider<PurchaseFunnelDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new PurchaseFunnelDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(PurchaseFunnelDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(PurchaseFunnelDetailsView instance,
      PurchaseFunnelDetailsPresenter presenter) {
    // Stored exactly as the provider returned it, with no null check.
    instance.presenter = presenter;
  }

  public static void injectActionRouter(PurchaseFunnelDetailsView instance,
      ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(PurchaseFunnelDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
