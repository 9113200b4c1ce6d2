/*
 * Dagger members injector that fills three fields of PopularContentDetailsView, the presenter,
 * action router and view animator, each from its own provider. injectMembers asks each provider
 * once per call, in that order, and passes the results to the static setters. Those setters can
 * also be called alone to set a single field. They write the fields directly, so those fields must
 * stay non-private and in this package.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.PopularContentDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularContentDetailsView_MembersInjector implements MembersInjector<PopularContentDetailsView> {
  private final Provider<PopularContentDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public PopularContentDetailsView_MembersInjector(Provider<PopularContentDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<PopularContentDetailsView> create(
      Provider<PopularContentDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new PopularContentDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(PopularContentDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(PopularContentDetailsView instance,
      PopularContentDetailsPresenter presenter) {
    // Whatever the provider returned is stored as is, with no null check.
    instance.presenter = presenter;
  }

  public static void injectActionRouter(PopularContentDetailsView instance,
      ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(PopularContentDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
