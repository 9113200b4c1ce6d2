/*
 * Dagger members injector for AnomalyReportDetailsView that supplies only its presenter;
 * injectMembers gets one from the provider on each call and injectPresenter assigns it to the
 * view's package-private field. Unlike the abandoned-cart and activity-log injectors, no action
 * router or animator is injected here.
 */
package com.lorroza.android.analytics.ui.views.details;

import com.lorroza.android.analytics.ui.mvp.presenter.details.AnomalyReportDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnomalyReportDetailsView_MembersInjector
    implements MembersInjector<AnomalyReportDetailsView> {
  private final Provider<AnomalyReportDetailsPresenter> presenterProvider;

  public AnomalyReportDetailsView_MembersInjector(
      Provider<AnomalyReportDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnomalyReportDetailsView> create(
      Provider<AnomalyReportDetailsPresenter> presenterProvider) {
    return new AnomalyReportDetailsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnomalyReportDetailsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AnomalyReportDetailsView instance, AnomalyReportDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
