/*
 * Gives an AppFeedbackView its presenter through Dagger's MembersInjector contract. create builds
 * the injector around a provider, and injectMembers pulls one presenter per call and assigns it
 * through injectPresenter.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.AppFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFeedbackView_MembersInjector implements MembersInjector<AppFeedbackView> {
  private final Provider<AppFeedbackPresenter> presenterProvider;

  public AppFeedbackView_MembersInjector(Provider<AppFeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppFeedbackView> create(
      Provider<AppFeedbackPresenter> presenterProvider) {
    return new AppFeedbackView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppFeedbackView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without an injector; the
   * field is written as given, with no null check.
   */
  public static void injectPresenter(AppFeedbackView instance, AppFeedbackPresenter presenter) {
    instance.presenter = presenter;
  }
}
