/*
 * Makes FormConversionsCardPresenter instances for Dagger from three providers: a conversions
 * relay, a form-conversion converter and a router. The providers are stored once and stay fixed.
 * Each get() resolves them and constructs a presenter, and the static create() and newInstance
 * offer the same two steps without an existing factory.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsCardPresenter_Factory implements Factory<FormConversionsCardPresenter> {
  /**
   * Shares its relay type with ButtonConversionsCardPresenter_Factory; only the converter differs
   * between the form and button cards.
   */
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;

  private final Provider<FormConversionsCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public FormConversionsCardPresenter_Factory(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FormConversionsCardPresenter get() {  
    // If any provider throws, the exception leaves get() and no presenter is built.
    return new FormConversionsCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static FormConversionsCardPresenter_Factory create(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    return new FormConversionsCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link FormConversionsCardPresenter#FormConversionsCardPresenter(ConversionsRepositoryRelay, FormConversionsCardConverter, Router)}. */
  public static FormConversionsCardPresenter newInstance(
      ConversionsRepositoryRelay dataRelay,
      FormConversionsCardConverter converter,
      Router router) {  
    // Direct construction, with no provider lookup and no deferred creation.
    return new FormConversionsCardPresenter(dataRelay, converter, router);
  }
}
