/*
 * Injects a ButtonConversionsCardView in two steps: the base router through
 * BaseOverviewCardView_MembersInjector, then its own presenter. Both values are pulled from their
 * providers at injection time, not at construction. create is a static factory with the same
 * arguments as the constructor.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.ButtonConversionsCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonConversionsCardView_MembersInjector
    implements MembersInjector<ButtonConversionsCardView> {
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<ButtonConversionsCardPresenter> presenterProvider;

  public ButtonConversionsCardView_MembersInjector(
      Provider<ActionRouter> actionRouterProvider,
      Provider<ButtonConversionsCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ButtonConversionsCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<ButtonConversionsCardPresenter> presenterProvider) {
    return new ButtonConversionsCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ButtonConversionsCardView instance) {
    // The two steps set different fields, so their order does not change the result.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter can be set on an instance without building an injector.
   */
  public static void injectPresenter(
      ButtonConversionsCardView instance, ButtonConversionsCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
