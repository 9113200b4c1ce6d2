/*
 * Dagger factory for DatePickerCustomConverter, which depends on a TimeHelper, a
 * DatePickerSharedConverter and a StringResolver. The three providers are stored when the factory
 * is built, and every get() pulls one value from each to construct a converter. create() wraps the
 * providers in a new factory, and newInstance() takes ready instances directly.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DatePickerCustomConverter_Factory implements Factory<DatePickerCustomConverter> {
  /**
   * Providers are kept unresolved, so dependencies are obtained at get() time rather than at
   * factory construction.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public DatePickerCustomConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<StringResolver> stringResolverProvider) {

    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public DatePickerCustomConverter get() {
    // Arguments follow the converter constructor's order: time helper, shared converter, string
    // resolver. Reordering the provider calls would break construction.
    return new DatePickerCustomConverter(timeHelperProvider.get(), datePickerSharedConverterProvider.get(), stringResolverProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the static-instance factories that have no
   * dependencies.
   */
  public static DatePickerCustomConverter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new DatePickerCustomConverter_Factory(timeHelperProvider, datePickerSharedConverterProvider, stringResolverProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three dependencies.
   */
  public static DatePickerCustomConverter newInstance(TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter, StringResolver stringResolver) {
    return new DatePickerCustomConverter(timeHelper, datePickerSharedConverter, stringResolver);
  }
}
