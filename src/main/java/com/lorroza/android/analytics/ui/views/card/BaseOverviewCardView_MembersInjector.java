/*
 * Sets the actionRouter field on any BaseOverviewCardView. Each subclass injector calls the static
 * injectActionRouter so that the base field is filled alongside the subclass presenter.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOverviewCardView_MembersInjector<V extends ViewModel>
    implements MembersInjector<BaseOverviewCardView<V>> {
  private final Provider<ActionRouter> actionRouterProvider;

  public BaseOverviewCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider) {
    this.actionRouterProvider = actionRouterProvider;
  }

  public static <V extends ViewModel> MembersInjector<BaseOverviewCardView<V>> create(
      Provider<ActionRouter> actionRouterProvider) {
    return new BaseOverviewCardView_MembersInjector<V>(actionRouterProvider);
  }

  @Override
  public void injectMembers(BaseOverviewCardView<V> instance) {
    // Takes a router from the provider on each call, so each injected card gets whatever instance
    // that provider returns.
    injectActionRouter(instance, actionRouterProvider.get());
  }

  public static <V extends ViewModel> void injectActionRouter(
      BaseOverviewCardView<V> instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }
}
