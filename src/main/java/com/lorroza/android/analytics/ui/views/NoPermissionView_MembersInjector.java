/*
 * Gives a NoPermissionView its presenter through Dagger's MembersInjector contract. create wraps a
 * presenter provider, and injectMembers asks it for a presenter and stores it in the view's
 * presenter field through injectPresenter. NoPermissionView's init reaches this through its view
 * component's inject call.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.NoPermissionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoPermissionView_MembersInjector implements MembersInjector<NoPermissionView> {
  private final Provider<NoPermissionsPresenter> presenterProvider;

  public NoPermissionView_MembersInjector(Provider<NoPermissionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoPermissionView> create(
      Provider<NoPermissionsPresenter> presenterProvider) {
    return new NoPermissionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoPermissionView instance) {
    // The provider is asked on each injection, so its scope decides whether injected views share
    // one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NoPermissionView instance,
      NoPermissionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
