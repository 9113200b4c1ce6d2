/*
 * Dagger factory for DatePickerDayConverter, injected with a TimeHelper, a
 * DatePickerSharedConverter and a StringResolver. The factory stores the three providers and
 * resolves each of them on every get() to build a new converter. create() builds a factory around
 * given providers, and newInstance() constructs the converter from concrete instances.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DatePickerDayConverter_Factory implements Factory<DatePickerDayConverter> {
  /**
   * Stored as providers, not values, so each get() can receive whatever instance the binding
   * supplies at that moment.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public DatePickerDayConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<StringResolver> stringResolverProvider) {

    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public DatePickerDayConverter get() {
    // Constructor order is time helper, shared converter, then string resolver. The provider calls
    // must keep that order.
    return new DatePickerDayConverter(timeHelperProvider.get(), datePickerSharedConverterProvider.get(), stringResolverProvider.get());
  }

  /**
   * Each call makes a separate factory instance that wraps the given providers.
   */
  public static DatePickerDayConverter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new DatePickerDayConverter_Factory(timeHelperProvider, datePickerSharedConverterProvider, stringResolverProvider);
  }

  /**
   * Direct construction path that takes already-resolved dependencies instead of providers.
   */
  public static DatePickerDayConverter newInstance(TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter, StringResolver stringResolver) {
    return new DatePickerDayConverter(timeHelper, datePickerSharedConverter, stringResolver);
  }
}
