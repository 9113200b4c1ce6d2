/*
 * Creates ButtonConversionsDetailsPresenter instances from four providers: a conversions relay, a
 * button-conversion details converter, the router and a metric helper. get() resolves each
 * provider once per call and passes the four results to a new presenter, so every call returns a
 * distinct object. The static create method produces the factory from providers. newInstance
 * constructs the presenter straight from resolved instances without going through any provider.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsDetailsPresenter_Factory
    implements Factory<ButtonConversionsDetailsPresenter> {
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;

  private final Provider<ButtonConversionsDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  /**
   * Ordered after the router to match the presenter constructor.
   * GoogleSearchDetailsPresenter_Factory takes the same helper before its router, so the order is
   * set per presenter and cannot be copied from one factory to another.
   */
  private final Provider<MetricHelper> metricHelperProvider;

  public ButtonConversionsDetailsPresenter_Factory(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<ButtonConversionsDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<MetricHelper> metricHelperProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.metricHelperProvider = metricHelperProvider;
  }

  @Override
  public ButtonConversionsDetailsPresenter get() {
    return new ButtonConversionsDetailsPresenter(
        dataRelayProvider.get(),
        converterProvider.get(),
        routerProvider.get(),
        metricHelperProvider.get());
  }

  public static ButtonConversionsDetailsPresenter_Factory create(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<ButtonConversionsDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<MetricHelper> metricHelperProvider) {
    return new ButtonConversionsDetailsPresenter_Factory(
        dataRelayProvider, converterProvider, routerProvider, metricHelperProvider);
  }

  public static ButtonConversionsDetailsPresenter newInstance(
      ConversionsRepositoryRelay dataRelay,
      ButtonConversionsDetailsConverter converter,
      Router router,
      MetricHelper metricHelper) {
    return new ButtonConversionsDetailsPresenter(dataRelay, converter, router, metricHelper);
  }
}
