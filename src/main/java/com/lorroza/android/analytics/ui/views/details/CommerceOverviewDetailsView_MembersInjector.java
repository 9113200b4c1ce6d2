/*
 * Injects a CommerceOverviewDetailsView with its presenter, its ActionRouter and a
 * DetailsViewAnimator, which lands in the field named viewAnimator. The create method and the
 * constructor only capture three providers. The real work happens in injectMembers, which pulls
 * one value from each provider and passes it to a static setter that assigns the view's field
 * directly. Because the setters are static and public, a single dependency can be replaced without
 * building the whole injector.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.CommerceOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceOverviewDetailsView_MembersInjector implements MembersInjector<CommerceOverviewDetailsView> {
  private final Provider<CommerceOverviewDetailsPresenter> presenterProvider;
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  public CommerceOverviewDetailsView_MembersInjector(Provider<CommerceOverviewDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<CommerceOverviewDetailsView> create(Provider<CommerceOverviewDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new CommerceOverviewDetailsView_MembersInjector(presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(CommerceOverviewDetailsView instance) {
    // Each call pulls fresh values from the providers, so injecting the same view twice overwrites
    // all three fields.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  public static void injectPresenter(CommerceOverviewDetailsView instance, CommerceOverviewDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(CommerceOverviewDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(CommerceOverviewDetailsView instance, DetailsViewAnimator viewAnimator) {
    // The field is assigned directly, so it must stay non-private for this to compile.
    instance.viewAnimator = viewAnimator;
  }
}
