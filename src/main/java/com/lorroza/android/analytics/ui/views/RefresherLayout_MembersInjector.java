/*
 * Sets the presenter field on a RefresherLayout from a provider that is stored at construction.
 * Each injectMembers call asks the provider for an instance, and the static injectPresenter writes
 * it straight into the field, so it can also take an instance directly.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.RefresherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefresherLayout_MembersInjector implements MembersInjector<RefresherLayout> {
  private final Provider<RefresherPresenter> presenterProvider;

  public RefresherLayout_MembersInjector(Provider<RefresherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefresherLayout> create(
      Provider<RefresherPresenter> presenterProvider) {
    return new RefresherLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefresherLayout instance) {
    // The provider is queried on each call, so its scope decides whether layouts share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(RefresherLayout instance, RefresherPresenter presenter) {
    instance.presenter = presenter;
  }
}
