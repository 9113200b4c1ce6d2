/*
 * Sets the presenter field of an OverviewToolbarView. injectMembers takes one presenter from the
 * provider per call and passes it to the static injectPresenter, which assigns the field directly,
 * so the field must be reachable from this package. create and the constructor both only store the
 * provider.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.OverviewToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewToolbarView_MembersInjector implements MembersInjector<OverviewToolbarView> {
  private final Provider<OverviewToolbarPresenter> presenterProvider;

  public OverviewToolbarView_MembersInjector(
      Provider<OverviewToolbarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverviewToolbarView> create(
      Provider<OverviewToolbarPresenter> presenterProvider) {
    return new OverviewToolbarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverviewToolbarView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OverviewToolbarView instance, OverviewToolbarPresenter presenter) {
    instance.presenter = presenter;
  }
}
