/*
 * Fills the presenter field of an ActivityLogToolbarView. injectMembers asks the provider for a
 * presenter and hands it to the static injectPresenter, which writes the package-visible field
 * directly. Whether each call gets a new presenter or a shared one depends on the provider passed
 * to create or the constructor.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ActivityLogToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogToolbarView_MembersInjector implements MembersInjector<ActivityLogToolbarView> {
  private final Provider<ActivityLogToolbarPresenter> presenterProvider;

  public ActivityLogToolbarView_MembersInjector(
      Provider<ActivityLogToolbarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityLogToolbarView> create(
      Provider<ActivityLogToolbarPresenter> presenterProvider) {
    return new ActivityLogToolbarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityLogToolbarView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ActivityLogToolbarView instance, ActivityLogToolbarPresenter presenter) {
    instance.presenter = presenter;
  }
}
