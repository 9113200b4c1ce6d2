/*
 * Injects a GoogleSearchCardView by setting the base actionRouter through
 * BaseOverviewCardView_MembersInjector and then its GoogleSearchCardPresenter. Each value is
 * pulled from its provider at injection time, and create is a static factory taking the same two
 * providers.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.GoogleSearchCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSearchCardView_MembersInjector
    implements MembersInjector<GoogleSearchCardView> {
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<GoogleSearchCardPresenter> presenterProvider;

  public GoogleSearchCardView_MembersInjector(
      Provider<ActionRouter> actionRouterProvider,
      Provider<GoogleSearchCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoogleSearchCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<GoogleSearchCardPresenter> presenterProvider) {
    return new GoogleSearchCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoogleSearchCardView instance) {
    // Router first through the shared helper, then the presenter; each step writes a separate
    // field.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter field can be assigned directly, apart from injectMembers.
   */
  public static void injectPresenter(
      GoogleSearchCardView instance, GoogleSearchCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
