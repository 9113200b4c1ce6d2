/*
 * Gives an OverviewListView its presenter through Dagger's MembersInjector contract. create builds
 * the injector around a provider of OverviewListPresenter, and injectMembers pulls a presenter
 * from it and assigns it through injectPresenter.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewListView_MembersInjector implements MembersInjector<OverviewListView> {
  private final Provider<OverviewListPresenter> presenterProvider;

  public OverviewListView_MembersInjector(Provider<OverviewListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverviewListView> create(
      Provider<OverviewListPresenter> presenterProvider) {
    return new OverviewListView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverviewListView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without building an injector;
   * the value is stored as given, without a null check.
   */
  public static void injectPresenter(OverviewListView instance,
      OverviewListPresenter presenter) {
    instance.presenter = presenter;
  }
}
