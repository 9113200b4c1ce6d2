/*
 * Sets the presenter field on a SitesListView from a provider that is stored at construction.
 * injectMembers asks the provider for an instance on every call, and the static injectPresenter
 * writes it into the field, so it can also take an instance directly.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.sitelist.SitesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SitesListView_MembersInjector implements MembersInjector<SitesListView> {
  private final Provider<SitesListPresenter> presenterProvider;

  public SitesListView_MembersInjector(Provider<SitesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SitesListView> create(
      Provider<SitesListPresenter> presenterProvider) {
    return new SitesListView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SitesListView instance) {
    injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(SitesListView instance, SitesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
