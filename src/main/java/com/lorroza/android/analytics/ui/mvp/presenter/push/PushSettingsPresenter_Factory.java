/*
 * Builds PushSettingsPresenter objects for Dagger from a sites relay, a push settings converter
 * and a router. The three providers are captured at construction and read only when get() runs,
 * which produces one new presenter per call. newInstance performs the same construction from
 * values the caller has already resolved, and create is a static route to a new factory.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsPresenter_Factory implements Factory<PushSettingsPresenter> {
  private final Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;
  private final Provider<PushSettingsConverter> pushSettingsConverterProvider;
  private final Provider<Router> routerProvider;

  public PushSettingsPresenter_Factory(Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider,
      Provider<PushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider) {
    this.sitesRepositoryRelayProvider = sitesRepositoryRelayProvider;
    this.pushSettingsConverterProvider = pushSettingsConverterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Calls each provider in field order, so any side effect or failure inside a provider happens in
   * the sequence sites relay, then converter, then router.
   */
  @Override
  public PushSettingsPresenter get() {
    return new PushSettingsPresenter(sitesRepositoryRelayProvider.get(), pushSettingsConverterProvider.get(), routerProvider.get());
  }

  public static PushSettingsPresenter_Factory create(Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider,
      Provider<PushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider) {
    return new PushSettingsPresenter_Factory(sitesRepositoryRelayProvider, pushSettingsConverterProvider, routerProvider);
  }

  public static PushSettingsPresenter newInstance(SitesRepositoryRelay sitesRepositoryRelay, PushSettingsConverter pushSettingsConverter, Router router) {
    return new PushSettingsPresenter(sitesRepositoryRelay, pushSettingsConverter, router);
  }
}
