/*
 * Fills a TopProductsCardView's router and presenter fields using two providers, calling each
 * provider again on every injectMembers. The router is assigned through the base card's injector
 * helper so the inherited field is set consistently, and the presenter is written directly to the
 * view's field.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.TopProductsCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopProductsCardView_MembersInjector implements MembersInjector<TopProductsCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<TopProductsCardPresenter> presenterProvider;

  public TopProductsCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider,
      Provider<TopProductsCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The factory just pairs the two providers with a new injector. Provider values are not read
   * here.
   */
  public static MembersInjector<TopProductsCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<TopProductsCardPresenter> presenterProvider) {
    return new TopProductsCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TopProductsCardView instance) {
    // The base router goes in before the top-products presenter, with a fresh get() from each
    // provider.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static, so callers can set the presenter without an injector instance. It assigns
   * whatever is passed.
   */
  public static void injectPresenter(TopProductsCardView instance,
      TopProductsCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
