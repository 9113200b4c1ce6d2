/*
 * Produces DeviceTypeCardPresenter for Dagger, fed by a traffic-overview relay, a device-type
 * converter and a router. get() draws one value from each provider and builds the presenter.
 * newInstance builds it from values passed in directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeCardPresenter_Factory implements Factory<DeviceTypeCardPresenter> {
  /**
   * The relay type is TrafficOverviewRepositoryRelay rather than a device-specific relay, so the
   * device-type card is given the traffic-overview relay.
   */
  private final Provider<TrafficOverviewRepositoryRelay> dataRelayProvider;

  private final Provider<DeviceTypeCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public DeviceTypeCardPresenter_Factory(
      Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<DeviceTypeCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DeviceTypeCardPresenter get() {  
    // Providers are resolved here rather than at factory construction, so the relay, converter and
    // router are requested only when a presenter is asked for.
    return new DeviceTypeCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static DeviceTypeCardPresenter_Factory create(
      Provider<TrafficOverviewRepositoryRelay> dataRelayProvider,
      Provider<DeviceTypeCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    return new DeviceTypeCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link DeviceTypeCardPresenter#DeviceTypeCardPresenter(TrafficOverviewRepositoryRelay, DeviceTypeCardConverter, Router)}. */
  public static DeviceTypeCardPresenter newInstance(
      TrafficOverviewRepositoryRelay dataRelay,
      DeviceTypeCardConverter converter,
      Router router) {  
    return new DeviceTypeCardPresenter(dataRelay, converter, router);
  }
}
