/*
 * Dagger members injector for SingleSitePushSettingsView. On injectMembers it takes a
 * SingleSitePushSettingsPresenter from the held provider and assigns it to the view's presenter
 * field. create is the factory method, and injectPresenter performs the assignment for a presenter
 * already in hand.
 */
package com.lorroza.android.analytics.ui.views.push;

import com.lorroza.android.analytics.ui.mvp.presenter.push.SingleSitePushSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSitePushSettingsView_MembersInjector implements MembersInjector<SingleSitePushSettingsView> {
  private final Provider<SingleSitePushSettingsPresenter> presenterProvider;

  public SingleSitePushSettingsView_MembersInjector(
      Provider<SingleSitePushSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleSitePushSettingsView> create(
      Provider<SingleSitePushSettingsPresenter> presenterProvider) {
    return new SingleSitePushSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleSitePushSettingsView instance) {
    // The provider is queried on every injection, so the presenter's lifetime follows that
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SingleSitePushSettingsView instance,
      SingleSitePushSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
