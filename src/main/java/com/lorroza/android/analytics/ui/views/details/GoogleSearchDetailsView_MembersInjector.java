/*
 * Assigns the three injected dependencies of a GoogleSearchDetailsView: its
 * GoogleSearchDetailsPresenter, an ActionRouter and a DetailsViewAnimator stored as viewAnimator.
 * The injector is built with create from three providers. Each injectMembers call requests one
 * value from each provider and sets it through a static method that writes the view's
 * package-visible field. The static methods also work standalone for setting one field directly.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.GoogleSearchDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSearchDetailsView_MembersInjector implements MembersInjector<GoogleSearchDetailsView> {
  private final Provider<GoogleSearchDetailsPresenter> presenterProvider;
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  /**
   * Keeps the providers only. Calling create or this constructor does not obtain any value.
   */
  public GoogleSearchDetailsView_MembersInjector(Provider<GoogleSearchDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<GoogleSearchDetailsView> create(Provider<GoogleSearchDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new GoogleSearchDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(GoogleSearchDetailsView instance) {
    // Fields are filled in the order presenter, router, animator, with a new get() on every call.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(GoogleSearchDetailsView instance, GoogleSearchDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(GoogleSearchDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(GoogleSearchDetailsView instance, DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
