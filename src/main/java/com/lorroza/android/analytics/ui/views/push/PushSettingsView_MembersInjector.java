/*
 * Dagger members injector for PushSettingsView. It holds a provider of PushSettingsPresenter, and
 * on injectMembers it takes a presenter from that provider and writes it into the view's presenter
 * field. create builds the injector, and injectPresenter sets the field directly.
 */
package com.lorroza.android.analytics.ui.views.push;

import com.lorroza.android.analytics.ui.mvp.presenter.push.PushSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingsView_MembersInjector implements MembersInjector<PushSettingsView> {
  private final Provider<PushSettingsPresenter> presenterProvider;

  public PushSettingsView_MembersInjector(Provider<PushSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushSettingsView> create(
      Provider<PushSettingsPresenter> presenterProvider) {
    return new PushSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PushSettingsView instance) {
    // Each call asks the provider again; whether views share one presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PushSettingsView instance, PushSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
