/*
 * Builds DeviceTypeDetailsPresenter instances from three providers: a
 * TrafficOverviewRepositoryRelay, a device-type details converter and a router. Each get() call
 * resolves those three once and constructs a new presenter. create returns a factory over the
 * providers, and newInstance takes the three objects directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeDetailsPresenter_Factory
    implements Factory<DeviceTypeDetailsPresenter> {
  /**
   * Typed to TrafficOverviewRepositoryRelay, not a device-specific relay. Changing the presenter's
   * data source means changing this type, the constructor, create and newInstance together.
   */
  private final Provider<TrafficOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<DeviceTypeDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public DeviceTypeDetailsPresenter_Factory(
      Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<DeviceTypeDetailsConverter> converterProvider,
      Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DeviceTypeDetailsPresenter get() {
    return new DeviceTypeDetailsPresenter(
        dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static DeviceTypeDetailsPresenter_Factory create(
      Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<DeviceTypeDetailsConverter> converterProvider,
      Provider<Router> routerProvider) {
    return new DeviceTypeDetailsPresenter_Factory(
        dataRelayProvider, converterProvider, routerProvider);
  }

  public static DeviceTypeDetailsPresenter newInstance(
      TrafficOverviewRepositoryRelay dataRelay,
      DeviceTypeDetailsConverter converter,
      Router router) {
    return new DeviceTypeDetailsPresenter(dataRelay, converter, router);
  }
}
