/*
 * Injects the presenter, action router and details animator into a GeographyOverviewDetailsView.
 * Three providers are captured at construction. Each call to injectMembers takes one value from
 * each, in the order presenter, router, animator, and assigns it to the view through a public
 * static method. Those static methods are usable on their own to set a single field directly, for
 * instance with a substitute object.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.GeographyOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeographyOverviewDetailsView_MembersInjector implements MembersInjector<GeographyOverviewDetailsView> {
  private final Provider<GeographyOverviewDetailsPresenter> presenterProvider;
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DetailsViewAnimator> detailViewAnimatorProvider;

  /**
   * Construction only stores the providers. Their values are requested later, once per injection.
   */
  public GeographyOverviewDetailsView_MembersInjector(Provider<GeographyOverviewDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.detailViewAnimatorProvider = detailViewAnimatorProvider;
  }

  public static MembersInjector<GeographyOverviewDetailsView> create(Provider<GeographyOverviewDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    return new GeographyOverviewDetailsView_MembersInjector(presenterProvider, actionRouterProvider, detailViewAnimatorProvider);
  }

  @Override
  public void injectMembers(GeographyOverviewDetailsView instance) {
    // Repeating injectMembers on the same view replaces all three fields with whatever the
    // providers return this time.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectDetailViewAnimator(instance, detailViewAnimatorProvider.get());
  }

  public static void injectPresenter(GeographyOverviewDetailsView instance, GeographyOverviewDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(GeographyOverviewDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectDetailViewAnimator(GeographyOverviewDetailsView instance, DetailsViewAnimator detailViewAnimator) {
    instance.detailViewAnimator = detailViewAnimator;
  }
}
