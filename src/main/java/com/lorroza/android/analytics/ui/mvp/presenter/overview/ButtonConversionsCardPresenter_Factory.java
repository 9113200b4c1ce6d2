/*
 * Creates ButtonConversionsCardPresenter for Dagger by pairing a conversions relay provider with a
 * button-conversion converter provider and a router provider. get() turns the three providers into
 * concrete objects and calls the presenter constructor. create() is the static route to a factory,
 * and newInstance the static route to a presenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsCardPresenter_Factory implements Factory<ButtonConversionsCardPresenter> {
  /**
   * The same ConversionsRepositoryRelay type feeds FormConversionsCardPresenter_Factory, so the
   * two card presenters share one relay if its provider returns a single instance.
   */
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;

  private final Provider<ButtonConversionsCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public ButtonConversionsCardPresenter_Factory(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<ButtonConversionsCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ButtonConversionsCardPresenter get() {  
    // The order matters for the constructor's parameter list: relay, then converter, then router.
    return new ButtonConversionsCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static ButtonConversionsCardPresenter_Factory create(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<ButtonConversionsCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    return new ButtonConversionsCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link ButtonConversionsCardPresenter#ButtonConversionsCardPresenter(ConversionsRepositoryRelay, ButtonConversionsCardConverter, Router)}. */
  public static ButtonConversionsCardPresenter newInstance(
      ConversionsRepositoryRelay dataRelay,
      ButtonConversionsCardConverter converter,
      Router router) {  
    return new ButtonConversionsCardPresenter(dataRelay, converter, router);
  }
}
