/*
 * Injects a FormConversionsCardView in two steps: the actionRouter declared on the base card,
 * through BaseOverviewCardView_MembersInjector, then the FormConversionsCardPresenter. Each value
 * comes from its provider at injection time, and create is a static factory with the constructor's
 * arguments.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.FormConversionsCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormConversionsCardView_MembersInjector
    implements MembersInjector<FormConversionsCardView> {
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<FormConversionsCardPresenter> presenterProvider;

  public FormConversionsCardView_MembersInjector(
      Provider<ActionRouter> actionRouterProvider,
      Provider<FormConversionsCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FormConversionsCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<FormConversionsCardPresenter> presenterProvider) {
    return new FormConversionsCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FormConversionsCardView instance) {
    // Router first through the shared static helper, then the presenter; each step writes a
    // separate field.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter field can be assigned directly, apart from injectMembers.
   */
  public static void injectPresenter(
      FormConversionsCardView instance, FormConversionsCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
