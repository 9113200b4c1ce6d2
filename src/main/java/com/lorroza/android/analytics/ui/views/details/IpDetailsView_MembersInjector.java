/*
 * Dagger members injector that sets IpDetailsView's presenter field from a provider. injectMembers
 * asks the provider once per call and hands the result to injectPresenter.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.IpDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpDetailsView_MembersInjector implements MembersInjector<IpDetailsView> {
  private final Provider<IpDetailsPresenter> presenterProvider;

  public IpDetailsView_MembersInjector(Provider<IpDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IpDetailsView> create(Provider<IpDetailsPresenter> presenterProvider) {
    return new IpDetailsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IpDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must stay non-private and in this package.
   */
  public static void injectPresenter(IpDetailsView instance, IpDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
