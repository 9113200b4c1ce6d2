/*
 * Creates FormConversionsSingleDetailsPresenter instances, handing each one a conversions relay,
 * two single-details converters (one for forms, one for buttons) and Params. It is the only
 * factory among these that passes no router. Each get() call resolves the four providers once and
 * builds a new presenter. create and newInstance offer the provider-based and the direct path.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsSingleDetailsPresenter_Factory
    implements Factory<FormConversionsSingleDetailsPresenter> {
  private final Provider<ConversionsRepositoryRelay> dataRelayProvider;

  /**
   * Held beside the button converter provider. get() passes the form converter second and the
   * button converter third, matching the presenter constructor.
   */
  private final Provider<FormConversionsSingleDetailsConverter> formConverterProvider;

  private final Provider<ButtonConversionsSingleDetailsConverter> buttonConverterProvider;

  /**
   * Params is also injected by AnomalyReportDetailsPresenter_Factory. Here it is the fourth and
   * last argument.
   */
  private final Provider<Params> paramsProvider;

  public FormConversionsSingleDetailsPresenter_Factory(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsSingleDetailsConverter> formConverterProvider,
      Provider<ButtonConversionsSingleDetailsConverter> buttonConverterProvider,
      Provider<Params> paramsProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.formConverterProvider = formConverterProvider;
    this.buttonConverterProvider = buttonConverterProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public FormConversionsSingleDetailsPresenter get() {
    return new FormConversionsSingleDetailsPresenter(
        dataRelayProvider.get(),
        formConverterProvider.get(),
        buttonConverterProvider.get(),
        paramsProvider.get());
  }

  public static FormConversionsSingleDetailsPresenter_Factory create(
      Provider<ConversionsRepositoryRelay> dataRelayProvider,
      Provider<FormConversionsSingleDetailsConverter> formConverterProvider,
      Provider<ButtonConversionsSingleDetailsConverter> buttonConverterProvider,
      Provider<Params> paramsProvider) {
    return new FormConversionsSingleDetailsPresenter_Factory(
        dataRelayProvider, formConverterProvider, buttonConverterProvider, paramsProvider);
  }

  public static FormConversionsSingleDetailsPresenter newInstance(
      ConversionsRepositoryRelay dataRelay,
      FormConversionsSingleDetailsConverter formConverter,
      ButtonConversionsSingleDetailsConverter buttonConverter,
      Params params) {
    return new FormConversionsSingleDetailsPresenter(
        dataRelay, formConverter, buttonConverter, params);
  }
}
