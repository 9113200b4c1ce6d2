/*
 * Sets the presenter field of a SitesToolbarView. injectMembers takes one presenter from the
 * provider per call and passes it to the static injectPresenter, which assigns the field directly,
 * so the field must be visible in this package. create and the constructor only keep the provider.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.SitesToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SitesToolbarView_MembersInjector implements MembersInjector<SitesToolbarView> {
  private final Provider<SitesToolbarPresenter> presenterProvider;

  public SitesToolbarView_MembersInjector(Provider<SitesToolbarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SitesToolbarView> create(
      Provider<SitesToolbarPresenter> presenterProvider) {
    return new SitesToolbarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SitesToolbarView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SitesToolbarView instance, SitesToolbarPresenter presenter) {
    instance.presenter = presenter;
  }
}
