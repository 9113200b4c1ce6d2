/*
 * A Dagger MembersInjector that fills a TrafficOverviewDetailsView's presenter, action router and
 * view animator fields from three providers. injectMembers asks each provider for a value on every
 * call, in the order presenter, router, animator. It passes each value to the matching static
 * setter, and those setters can also set a single field on their own. create is a static factory
 * that does the same as the constructor.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficOverviewDetailsView_MembersInjector
    implements MembersInjector<TrafficOverviewDetailsView> {
  /**
   * get is called once per injectMembers call, so the provider's own scoping decides whether two
   * views share one presenter.
   */
  private final Provider<TrafficOverviewDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  public TrafficOverviewDetailsView_MembersInjector(
      Provider<TrafficOverviewDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<TrafficOverviewDetailsView> create(
      Provider<TrafficOverviewDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new TrafficOverviewDetailsView_MembersInjector(
        presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  /**
   * Assigns the fields directly, so they must be visible to this package. No value is checked for
   * null before it is stored.
   */
  @Override
  public void injectMembers(TrafficOverviewDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(
      TrafficOverviewDetailsView instance, TrafficOverviewDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(
      TrafficOverviewDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(
      TrafficOverviewDetailsView instance, DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
