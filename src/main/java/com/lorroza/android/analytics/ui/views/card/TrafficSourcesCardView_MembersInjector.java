/*
 * Injects a TrafficSourcesCardView with an action router and its presenter, drawing a value from
 * each of two providers on every injectMembers call. The router goes through the base card's
 * injector helper, which owns that inherited field. The presenter is then assigned directly into
 * the view.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficSourcesCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficSourcesCardView_MembersInjector implements MembersInjector<TrafficSourcesCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<TrafficSourcesCardPresenter> presenterProvider;

  public TrafficSourcesCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider,
      Provider<TrafficSourcesCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The factory keeps the providers without calling them; values are obtained only when members
   * are injected.
   */
  public static MembersInjector<TrafficSourcesCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<TrafficSourcesCardPresenter> presenterProvider) {
    return new TrafficSourcesCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrafficSourcesCardView instance) {
    // The base router is set first, then the traffic-sources presenter, with one get() per
    // provider per call.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static, so the presenter can be set without an injector. The field takes the passed
   * value as is.
   */
  public static void injectPresenter(TrafficSourcesCardView instance,
      TrafficSourcesCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
