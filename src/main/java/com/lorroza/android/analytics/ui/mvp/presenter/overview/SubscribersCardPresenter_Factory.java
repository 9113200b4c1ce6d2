/*
 * Builds SubscribersCardPresenter instances for Dagger. The factory holds three providers from
 * construction, and each get() pulls one value from each provider and passes them to the presenter
 * constructor. The static create and newInstance helpers give the same two routes without calling
 * the instance constructor directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersCardPresenter_Factory implements Factory<SubscribersCardPresenter> {
  private final Provider<SubscribersRepositoryRelay> dataRelayProvider;
  private final Provider<SubscribersCardConverter> converterProvider;
  private final Provider<Router> routerProvider;

  public SubscribersCardPresenter_Factory(Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Constructs a fresh presenter on every call. Whether the relay, converter and router are shared
   * between presenters depends on how each provider is scoped, since each provider is asked again
   * on every call.
   */
  @Override
  public SubscribersCardPresenter get() {
    return new SubscribersCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static SubscribersCardPresenter_Factory create(Provider<SubscribersRepositoryRelay> dataRelayProvider,
      Provider<SubscribersCardConverter> converterProvider,
      Provider<Router> routerProvider) {
    return new SubscribersCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  public static SubscribersCardPresenter newInstance(SubscribersRepositoryRelay dataRelay, SubscribersCardConverter converter, Router router) {
    return new SubscribersCardPresenter(dataRelay, converter, router);
  }
}
