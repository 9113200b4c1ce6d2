/*
 * Dagger members injector for TrafficAlertsPromoView. When injectMembers runs, it takes a
 * TrafficAlertsPromoPresenter from the provider given at construction and stores it in the view's
 * presenter field. create returns a new injector, and injectPresenter does the field write
 * directly.
 */
package com.lorroza.android.analytics.ui.views.push;

import com.lorroza.android.analytics.ui.mvp.presenter.push.TrafficAlertsPromoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficAlertsPromoView_MembersInjector implements MembersInjector<TrafficAlertsPromoView> {
  private final Provider<TrafficAlertsPromoPresenter> presenterProvider;

  public TrafficAlertsPromoView_MembersInjector(
      Provider<TrafficAlertsPromoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrafficAlertsPromoView> create(
      Provider<TrafficAlertsPromoPresenter> presenterProvider) {
    return new TrafficAlertsPromoView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrafficAlertsPromoView instance) {
    // A presenter is fetched on each injection; sharing between views depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TrafficAlertsPromoView instance,
      TrafficAlertsPromoPresenter presenter) {
    instance.presenter = presenter;
  }
}
