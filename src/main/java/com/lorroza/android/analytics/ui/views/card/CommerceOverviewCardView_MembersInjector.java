/*
 * Injects a CommerceOverviewCardView by setting the base actionRouter through
 * BaseOverviewCardView_MembersInjector and then its own presenter. Each value is taken from its
 * provider at injection time. The view calls this path from its init, before binding, so both
 * fields are set when the base init wires clicks.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.CommerceOverviewCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceOverviewCardView_MembersInjector
    implements MembersInjector<CommerceOverviewCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<CommerceOverviewCardPresenter> presenterProvider;

  public CommerceOverviewCardView_MembersInjector(
      Provider<ActionRouter> actionRouterProvider,
      Provider<CommerceOverviewCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommerceOverviewCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<CommerceOverviewCardPresenter> presenterProvider) {
    return new CommerceOverviewCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommerceOverviewCardView instance) {
    // The router is set through the base injector's static method because the field is declared on
    // BaseOverviewCardView.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter field can be set directly on an instance.
   */
  public static void injectPresenter(
      CommerceOverviewCardView instance, CommerceOverviewCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
