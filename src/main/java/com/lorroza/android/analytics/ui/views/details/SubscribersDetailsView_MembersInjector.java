/*
 * Dagger members injector for SubscribersDetailsView that fills its presenter, action router and
 * view animator fields. injectMembers requests one value from each provider per call, in the order
 * presenter, action router, view animator, and assigns it through the matching static setter. Each
 * setter writes its field directly and works on its own, so these fields must remain non-private
 * and in this package.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.SubscribersDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribersDetailsView_MembersInjector implements MembersInjector<SubscribersDetailsView> {
  private final Provider<SubscribersDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  /**
   * Keeps the providers without requesting anything; values are fetched only in injectMembers.
   */
  public SubscribersDetailsView_MembersInjector(
      Provider<SubscribersDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<SubscribersDetailsView> create(
      Provider<SubscribersDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new SubscribersDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(SubscribersDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(SubscribersDetailsView instance,
      SubscribersDetailsPresenter presenter) {
    // Stored as the provider returned it; no null check is made.
    instance.presenter = presenter;
  }

  public static void injectActionRouter(SubscribersDetailsView instance,
      ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(SubscribersDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
