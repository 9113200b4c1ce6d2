/*
 * Dagger members injector that fills the three injected fields of AbandonedCartDetailsView:
 * presenter, action router and details animator, each from its own provider. injectMembers takes
 * one instance from every provider per call and assigns it through the matching static setter,
 * which writes the package-private field directly, so this class must share the view's package.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.AbandonedCartDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonedCartDetailsView_MembersInjector
    implements MembersInjector<AbandonedCartDetailsView> {
  private final Provider<AbandonedCartDetailsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<DetailsViewAnimator> viewAnimatorProvider;

  public AbandonedCartDetailsView_MembersInjector(
      Provider<AbandonedCartDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<AbandonedCartDetailsView> create(
      Provider<AbandonedCartDetailsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider,
      Provider<DetailsViewAnimator> viewAnimatorProvider) {
    return new AbandonedCartDetailsView_MembersInjector(
        presenterProvider, actionRouterProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(AbandonedCartDetailsView instance) {
    // Fields are set in a fixed order, presenter then router then animator; none is read here, so
    // the order only matters if a provider's get has side effects.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectViewAnimator(instance, viewAnimatorProvider.get());
  }

  /**
   * The static setters store their argument as is, null included, and can be used without building
   * an injector.
   */
  public static void injectPresenter(
      AbandonedCartDetailsView instance, AbandonedCartDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(
      AbandonedCartDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectViewAnimator(
      AbandonedCartDetailsView instance, DetailsViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
