/*
 * Injects a GeographyOverviewCardView: the base card's actionRouter through
 * BaseOverviewCardView_MembersInjector, then its GeographyOverviewCardPresenter. Both come from
 * their providers when injectMembers runs, not when the injector is built, and create is a static
 * factory with the same arguments.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.GeographyOverviewCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeographyOverviewCardView_MembersInjector implements MembersInjector<GeographyOverviewCardView> {
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<GeographyOverviewCardPresenter> presenterProvider;

  public GeographyOverviewCardView_MembersInjector(
      Provider<ActionRouter> actionRouterProvider,
      Provider<GeographyOverviewCardPresenter> presenterProvider) {
    this.actionRouterProvider = actionRouterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeographyOverviewCardView> create(
      Provider<ActionRouter> actionRouterProvider,
      Provider<GeographyOverviewCardPresenter> presenterProvider) {
    return new GeographyOverviewCardView_MembersInjector(actionRouterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GeographyOverviewCardView instance) {
    // The base field is set through the base injector's static method, then the presenter; the two
    // steps write different fields.
    BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be set on an instance without building an injector.
   */
  public static void injectPresenter(
      GeographyOverviewCardView instance, GeographyOverviewCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
