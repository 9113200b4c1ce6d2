/*
 * Sets the router and presenter fields of a PurchaseFunnelCardView from two providers each time
 * injectMembers runs. The router goes through the shared base-card injector helper, and the
 * presenter is written directly into the view. PurchaseFunnelCardView.init triggers this injection
 * through its view component, so both fields are set before the view's base init runs.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.PurchaseFunnelCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFunnelCardView_MembersInjector implements MembersInjector<PurchaseFunnelCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<PurchaseFunnelCardPresenter> presenterProvider;

  public PurchaseFunnelCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider,
      Provider<PurchaseFunnelCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * This holds the providers without reading them; values are fetched only when members are
   * injected.
   */
  public static MembersInjector<PurchaseFunnelCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<PurchaseFunnelCardPresenter> presenterProvider) {
    return new PurchaseFunnelCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseFunnelCardView instance) {
    // The base-class field is filled first, then the funnel-specific presenter. Each provider is
    // queried once per injection.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static helper lets other code set the presenter without an injector. The value is
   * assigned as given, with no null check.
   */
  public static void injectPresenter(PurchaseFunnelCardView instance,
      PurchaseFunnelCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
