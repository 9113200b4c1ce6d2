/*
 * Supplies a FormConversionsSingleDetailsView with its presenter, action router and details
 * animator. A caller builds the injector with create from three providers, then calls
 * injectMembers once per view instance. That method fetches one value from each provider, in the
 * order presenter, router, animator, and hands it to a static method that sets the view's field
 * directly. The static methods exist separately, so one field can be set without building the
 * injector or touching the other two.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsSingleDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormConversionsSingleDetailsView_MembersInjector implements MembersInjector<FormConversionsSingleDetailsView> {
  private final Provider<FormConversionsSingleDetailsPresenter> presenterProvider;
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DetailsViewAnimator> detailViewAnimatorProvider;

  /**
   * Just captures the providers. No dependency is created until injectMembers.
   */
  public FormConversionsSingleDetailsView_MembersInjector(Provider<FormConversionsSingleDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.detailViewAnimatorProvider = detailViewAnimatorProvider;
  }

  public static MembersInjector<FormConversionsSingleDetailsView> create(Provider<FormConversionsSingleDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    return new FormConversionsSingleDetailsView_MembersInjector(presenterProvider, actionRouterProvider, detailViewAnimatorProvider);
  }

  @Override
  public void injectMembers(FormConversionsSingleDetailsView instance) {
    // Each provider is asked for a value on every call.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectDetailViewAnimator(instance, detailViewAnimatorProvider.get());
  }

  public static void injectPresenter(FormConversionsSingleDetailsView instance,
      FormConversionsSingleDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(FormConversionsSingleDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectDetailViewAnimator(FormConversionsSingleDetailsView instance,
      DetailsViewAnimator detailViewAnimator) {
    instance.detailViewAnimator = detailViewAnimator;
  }
}
