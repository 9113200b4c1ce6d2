/*
 * Dagger members injector for ActivityLogDetailsView with three providers, one each for the
 * presenter, action router and details animator. A call to injectMembers draws a fresh get from
 * each provider and writes the results into the view's fields through the static injectPresenter,
 * injectActionRouter and injectViewAnimator; those fields are assigned directly, so they must be
 * non-private and the view must sit in this package.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.ActivityLogDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogDetailsView_MembersInjector
    implements MembersInjector<ActivityLogDetailsView> {
  private final Provider<ActivityLogDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  public ActivityLogDetailsView_MembersInjector(
      Provider<ActivityLogDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<ActivityLogDetailsView> create(
      Provider<ActivityLogDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new ActivityLogDetailsView_MembersInjector(
        presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(ActivityLogDetailsView instance) {
    // Re-injecting the same view replaces all three fields with whatever the providers return at
    // that moment, scoped or new.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(
      ActivityLogDetailsView instance, ActivityLogDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Each setter is a bare assignment with no checks, usable without an injector instance.
   */
  public static void injectActionRouter(
      ActivityLogDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(
      ActivityLogDetailsView instance, DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
