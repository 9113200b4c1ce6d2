/*
 * Produces SingleSitePushSettingsPresenter objects for Dagger. Unlike the card presenter factories
 * beside it, it takes a fourth dependency, Params, alongside a push settings relay, a single-site
 * converter and a router. All four providers are stored when the factory is built and dereferenced
 * together on each get() call, so every presenter receives whatever Params the provider returns at
 * that moment.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push;

import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleSitePushSettingsPresenter_Factory implements Factory<SingleSitePushSettingsPresenter> {
  private final Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;
  private final Provider<SingleSitePushSettingsConverter> pushSettingsConverterProvider;
  private final Provider<Router> routerProvider;
  /**
   * Params is resolved per presenter rather than per factory, so the values a presenter sees
   * depend on the provider's binding when get() runs.
   */
  private final Provider<Params> paramsProvider;

  public SingleSitePushSettingsPresenter_Factory(Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<SingleSitePushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider, Provider<Params> paramsProvider) {
    this.pushSettingsRepositoryRelayProvider = pushSettingsRepositoryRelayProvider;
    this.pushSettingsConverterProvider = pushSettingsConverterProvider;
    this.routerProvider = routerProvider;
    this.paramsProvider = paramsProvider;
  }

  /**
   * The argument order here must match the presenter constructor: relay, converter, router, then
   * params.
   */
  @Override
  public SingleSitePushSettingsPresenter get() {
    return new SingleSitePushSettingsPresenter(pushSettingsRepositoryRelayProvider.get(), pushSettingsConverterProvider.get(), routerProvider.get(), paramsProvider.get());
  }

  public static SingleSitePushSettingsPresenter_Factory create(Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<SingleSitePushSettingsConverter> pushSettingsConverterProvider,
      Provider<Router> routerProvider, Provider<Params> paramsProvider) {
    return new SingleSitePushSettingsPresenter_Factory(pushSettingsRepositoryRelayProvider, pushSettingsConverterProvider, routerProvider, paramsProvider);
  }

  /**
   * Lets callers pass a Params object directly, without a provider.
   */
  public static SingleSitePushSettingsPresenter newInstance(PushSettingsRepositoryRelay pushSettingsRepositoryRelay, SingleSitePushSettingsConverter pushSettingsConverter, Router router, Params params) {
    return new SingleSitePushSettingsPresenter(pushSettingsRepositoryRelay, pushSettingsConverter, router, params);
  }
}
