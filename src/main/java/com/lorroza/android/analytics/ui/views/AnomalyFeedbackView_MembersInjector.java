/*
 * Gives an AnomalyFeedbackView its presenter through Dagger's MembersInjector contract. create
 * wraps a presenter provider in a new injector, and injectMembers asks that provider for a
 * presenter and hands it to injectPresenter, which writes it straight into the view's presenter
 * field.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.AnomalyFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnomalyFeedbackView_MembersInjector implements MembersInjector<AnomalyFeedbackView> {
  private final Provider<AnomalyFeedbackPresenter> presenterProvider;

  public AnomalyFeedbackView_MembersInjector(Provider<AnomalyFeedbackPresenter> presenterProvider
  ) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnomalyFeedbackView> create(
      Provider<AnomalyFeedbackPresenter> presenterProvider) {
    return new AnomalyFeedbackView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnomalyFeedbackView instance) {
    // provider.get() runs on every injection, so the provider's scope decides whether injected
    // views share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AnomalyFeedbackView instance,
      AnomalyFeedbackPresenter presenter) {
    instance.presenter = presenter;
  }
}
