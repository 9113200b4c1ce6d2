/*
 * Fills a TrafficSourcesDetailsView's presenter, action router and detail view animator fields
 * through Dagger's MembersInjector interface. Each injectMembers call takes a value from every
 * provider, in the order presenter, router, animator, and stores it with a static setter. The
 * setters are public, so other Dagger code can inject a single field without the injector
 * instance. Here the animator field is named detailViewAnimator rather than viewAnimator.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficSourcesDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficSourcesDetailsView_MembersInjector
    implements MembersInjector<TrafficSourcesDetailsView> {
  /**
   * The provider's get runs on every injectMembers call, so its scoping decides whether views get
   * separate presenters.
   */
  private final Provider<TrafficSourcesDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> detailViewAnimatorProvider;

  public TrafficSourcesDetailsView_MembersInjector(
      Provider<TrafficSourcesDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.detailViewAnimatorProvider = detailViewAnimatorProvider;
  }

  public static MembersInjector<TrafficSourcesDetailsView> create(
      Provider<TrafficSourcesDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    return new TrafficSourcesDetailsView_MembersInjector(
        presenterProvider, actionRouterProvider, detailViewAnimatorProvider);
  }

  /**
   * Stores whatever each provider returns, including null, straight into package-visible fields of
   * the view.
   */
  @Override
  public void injectMembers(TrafficSourcesDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectDetailViewAnimator(instance, detailViewAnimatorProvider.get());
  }

  public static void injectPresenter(
      TrafficSourcesDetailsView instance, TrafficSourcesDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(
      TrafficSourcesDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectDetailViewAnimator(
      TrafficSourcesDetailsView instance, DetailsViewAnimator detailViewAnimator) {
    instance.detailViewAnimator = detailViewAnimator;
  }
}
