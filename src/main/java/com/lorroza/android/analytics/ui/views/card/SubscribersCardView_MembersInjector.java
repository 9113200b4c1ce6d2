/*
 * Supplies the router and presenter to a SubscribersCardView from two providers on each
 * injectMembers call. The router is set via the shared base-card helper and the presenter is
 * assigned straight into the view. The view's init runs this injection before its base init, so
 * those fields are ready by then.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.SubscribersCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribersCardView_MembersInjector implements MembersInjector<SubscribersCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<SubscribersCardPresenter> presenterProvider;

  public SubscribersCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider,
      Provider<SubscribersCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only the providers are captured; no dependency is created until injectMembers.
   */
  public static MembersInjector<SubscribersCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<SubscribersCardPresenter> presenterProvider) {
    return new SubscribersCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubscribersCardView instance) {
    // The router for the inherited field is set first, then the subscribers presenter. Each
    // provider is asked once per injection.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static setter allows assignment without an injector. It writes the field and performs no
   * null check.
   */
  public static void injectPresenter(SubscribersCardView instance,
      SubscribersCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
