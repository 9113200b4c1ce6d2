/*
 * Fills the dependency fields of a PopularContentCardView from two providers. A fresh value is
 * requested from each provider on every injectMembers call. The action router is set through the
 * base card's injector helper, so the inherited field is filled the same way for every card type.
 * The presenter is then written straight into the view's package-visible field.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.PopularContentCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularContentCardView_MembersInjector implements MembersInjector<PopularContentCardView> {
  private final Provider<ActionRouter> actionRouterProvider;

  private final Provider<PopularContentCardPresenter> presenterProvider;

  public PopularContentCardView_MembersInjector(Provider<ActionRouter> actionRouterProvider,
      Provider<PopularContentCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * This factory only wraps the two providers. No provider is read until injectMembers runs, so
   * building the injector early has no side effects.
   */
  public static MembersInjector<PopularContentCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<PopularContentCardPresenter> presenterProvider) {
    return new PopularContentCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PopularContentCardView instance) {
    // The inherited router is assigned before the subclass presenter. Each get() call asks its
    // provider again, so whether views share instances depends on how each provider was bound.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static, so a presenter can be set on a view without an injector instance. It assigns
   * the field directly and does not check for null.
   */
  public static void injectPresenter(PopularContentCardView instance,
      PopularContentCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
