/*
 * Supplies DatePickerWeekConverter instances for Dagger injection, in the same shape as the month
 * and year factories. It holds providers for TimeHelper and DatePickerSharedConverter. Each get()
 * pulls one value from each and passes them, in that order, to the constructor via newInstance.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerWeekConverter_Factory implements Factory<DatePickerWeekConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  public DatePickerWeekConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
  }

  @Override
  public DatePickerWeekConverter get() {
    // No caching happens here; each call yields a new converter built from whatever the two
    // providers return at that moment.
    return newInstance(timeHelperProvider.get(), datePickerSharedConverterProvider.get());
  }

  public static DatePickerWeekConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider) {
    return new DatePickerWeekConverter_Factory(timeHelperProvider, datePickerSharedConverterProvider);
  }

  public static DatePickerWeekConverter newInstance(TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter) {
    return new DatePickerWeekConverter(timeHelper, datePickerSharedConverter);
  }
}
