/*
 * Writes a FormConversionsDetailsPresenter, an ActionRouter and a DetailsViewAnimator into the
 * matching fields of a FormConversionsDetailsView; the animator goes into the field named
 * detailViewAnimator. The injector holds one provider per dependency. On injectMembers it asks
 * each provider for a value in turn and passes it to a static assignment method. Callers may also
 * use those static methods individually to set a single field without any provider.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsDetailsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormConversionsDetailsView_MembersInjector implements MembersInjector<FormConversionsDetailsView> {
  private final Provider<FormConversionsDetailsPresenter> presenterProvider;
  private final Provider<ActionRouter> actionRouterProvider;
  private final Provider<DetailsViewAnimator> detailViewAnimatorProvider;

  /**
   * The providers are not called here, so building the injector creates none of the dependencies.
   */
  public FormConversionsDetailsView_MembersInjector(Provider<FormConversionsDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.detailViewAnimatorProvider = detailViewAnimatorProvider;
  }

  public static MembersInjector<FormConversionsDetailsView> create(Provider<FormConversionsDetailsPresenter> presenterProvider, Provider<ActionRouter> actionRouterProvider, Provider<DetailsViewAnimator> detailViewAnimatorProvider) {
    return new FormConversionsDetailsView_MembersInjector(presenterProvider, actionRouterProvider, detailViewAnimatorProvider);
  }

  @Override
  public void injectMembers(FormConversionsDetailsView instance) {
    // Values are fetched at injection time, one get() per field per call.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    injectDetailViewAnimator(instance, detailViewAnimatorProvider.get());
  }

  public static void injectPresenter(FormConversionsDetailsView instance, FormConversionsDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(FormConversionsDetailsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }

  public static void injectDetailViewAnimator(FormConversionsDetailsView instance, DetailsViewAnimator detailViewAnimator) {
    instance.detailViewAnimator = detailViewAnimator;
  }
}
