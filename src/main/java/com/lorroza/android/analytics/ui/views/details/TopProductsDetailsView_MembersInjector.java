/*
 * Dagger members injector for TopProductsDetailsView that sets its presenter, action router and
 * view animator fields from three providers. Every injectMembers call fetches one value from each
 * provider, presenter first and view animator last, and assigns it with the matching static
 * setter. The setters can be called separately to replace a single field. They assign directly, so
 * the fields must not be private and must stay in this package.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.TopProductsDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopProductsDetailsView_MembersInjector implements MembersInjector<TopProductsDetailsView> {
  private final Provider<TopProductsDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  /**
   * Stores the providers only; no value is fetched until injectMembers runs.
   */
  public TopProductsDetailsView_MembersInjector(
      Provider<TopProductsDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<TopProductsDetailsView> create(
      Provider<TopProductsDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new TopProductsDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(TopProductsDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(TopProductsDetailsView instance,
      TopProductsDetailsPresenter presenter) {
    // Assigned as returned by the provider, with no null check.
    instance.presenter = presenter;
  }

  public static void injectActionRouter(TopProductsDetailsView instance,
      ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(TopProductsDetailsView instance,
      DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
