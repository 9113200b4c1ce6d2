/*
 * Produces FormConversionsDetailsPresenter instances from four providers: the conversions relay,
 * the form details converter, the router and a metric helper. Each get() call resolves all four
 * once, in that order, and returns a new presenter. create builds the factory from providers, and
 * newInstance builds the presenter from supplied objects. The layout matches
 * ButtonConversionsDetailsPresenter_Factory, including the ConversionsRepositoryRelay type; only
 * the converter type differs.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsDetailsPresenter_Factory
    implements Factory<FormConversionsDetailsPresenter> {
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;

  private final Provider<FormConversionsDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  public FormConversionsDetailsPresenter_Factory(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<MetricHelper> metricHelperProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.metricHelperProvider = metricHelperProvider;
  }

  /**
   * Resolving inside get() rather than in the constructor means provider lookups happen once per
   * presenter, not once per factory.
   */
  @Override
  public FormConversionsDetailsPresenter get() {
    return new FormConversionsDetailsPresenter(
        dataRelayProvider.get(),
        converterProvider.get(),
        routerProvider.get(),
        metricHelperProvider.get());
  }

  public static FormConversionsDetailsPresenter_Factory create(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<MetricHelper> metricHelperProvider) {
    return new FormConversionsDetailsPresenter_Factory(
        dataRelayProvider, converterProvider, routerProvider, metricHelperProvider);
  }

  /**
   * The argument order here must stay aligned with get() and with the presenter constructor.
   */
  public static FormConversionsDetailsPresenter newInstance(
      ConversionsRepositoryRelay dataRelay,
      FormConversionsDetailsConverter converter,
      Router router,
      MetricHelper metricHelper) {
    return new FormConversionsDetailsPresenter(dataRelay, converter, router, metricHelper);
  }
}
