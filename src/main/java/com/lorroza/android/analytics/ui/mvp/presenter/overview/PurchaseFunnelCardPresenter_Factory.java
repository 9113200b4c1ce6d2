/*
 * Supplies PurchaseFunnelCardPresenter to Dagger. It keeps three providers, for the
 * purchase-funnel relay, the converter and the router, and on each get() resolves them into a new
 * presenter. create() builds the factory, and newInstance builds the presenter without going
 * through providers. Apart from these providers the factory holds nothing.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelCardPresenter_Factory implements Factory<PurchaseFunnelCardPresenter> {
  private final Provider<PurchaseFunnelRepositoryRelay> dataRelayProvider;

  private final Provider<PurchaseFunnelCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  /**
   * Any of these providers may be null here without error; the failure would appear as a
   * NullPointerException at the first get().
   */
  public PurchaseFunnelCardPresenter_Factory(
      Provider<PurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PurchaseFunnelCardPresenter get() {  
    // Relay, converter, router: this order must match the presenter constructor's parameters.
    return new PurchaseFunnelCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static PurchaseFunnelCardPresenter_Factory create(
      Provider<PurchaseFunnelRepositoryRelay> dataRelayProvider,
      Provider<PurchaseFunnelCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    return new PurchaseFunnelCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link PurchaseFunnelCardPresenter#PurchaseFunnelCardPresenter(PurchaseFunnelRepositoryRelay, PurchaseFunnelCardConverter, Router)}. */
  public static PurchaseFunnelCardPresenter newInstance(
      PurchaseFunnelRepositoryRelay dataRelay,
      PurchaseFunnelCardConverter converter,
      Router router) {  
    // The caller supplies the dependencies, so no provider lookup or deferred creation happens.
    return new PurchaseFunnelCardPresenter(dataRelay, converter, router);
  }
}
