/*
 * Injects a TrafficOverviewCardView with an action router and its presenter, drawing a value from
 * each of two providers on every injectMembers call. The router is set through the shared
 * base-card helper, since that field belongs to the base class. The presenter is then stored
 * directly in the view's package-visible field.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficOverviewCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficOverviewCardView_MembersInjector implements MembersInjector<TrafficOverviewCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<TrafficOverviewCardPresenter> presenterProvider;

  public TrafficOverviewCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider,
      Provider<TrafficOverviewCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Building the injector stores the providers only. Dependencies are fetched later, during
   * injectMembers.
   */
  public static MembersInjector<TrafficOverviewCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<TrafficOverviewCardPresenter> presenterProvider) {
    return new TrafficOverviewCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrafficOverviewCardView instance) {
    // The inherited field is filled before the subclass field. Each provider is queried once per
    // injection, so instance sharing follows the provider's binding.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static helper assigns the presenter directly, without a null check or an injector
   * instance.
   */
  public static void injectPresenter(TrafficOverviewCardView instance,
      TrafficOverviewCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
