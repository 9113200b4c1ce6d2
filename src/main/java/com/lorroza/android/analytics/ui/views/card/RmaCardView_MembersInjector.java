/*
 * Fills an RmaCardView's router and presenter fields from two providers, fetching from each on
 * every injectMembers call. The router is set through the base card's injector helper, and the
 * presenter is assigned directly to the view's package-visible field.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.RmaCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RmaCardView_MembersInjector implements MembersInjector<RmaCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<RmaCardPresenter> presenterProvider;

  public RmaCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider,
      Provider<RmaCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The factory stores the providers only. Nothing is requested from them until injection.
   */
  public static MembersInjector<RmaCardView> create(Provider<ActionRouter> actionRouterProvider,
      Provider<RmaCardPresenter> presenterProvider) {
    return new RmaCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RmaCardView instance) {
    // The inherited router is set before the card-specific presenter, with one get() per provider
    // per call.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static, so a presenter can be set without building an injector. The field is assigned
   * as given.
   */
  public static void injectPresenter(RmaCardView instance, RmaCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
