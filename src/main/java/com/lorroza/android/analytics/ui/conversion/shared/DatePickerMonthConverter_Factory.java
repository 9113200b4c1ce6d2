/*
 * Supplies DatePickerMonthConverter instances for Dagger injection. The factory keeps one provider
 * for TimeHelper and one for DatePickerSharedConverter. Each get() draws one value from each
 * provider and hands both to the converter's constructor through newInstance, while create() only
 * wires the providers into a new factory.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerMonthConverter_Factory implements Factory<DatePickerMonthConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  public DatePickerMonthConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
  }

  @Override
  public DatePickerMonthConverter get() {
    // The providers are queried on every call and nothing is cached here, so any sharing of
    // dependencies comes from how those providers are scoped.
    return newInstance(timeHelperProvider.get(), datePickerSharedConverterProvider.get());
  }

  public static DatePickerMonthConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider) {
    return new DatePickerMonthConverter_Factory(timeHelperProvider, datePickerSharedConverterProvider);
  }

  public static DatePickerMonthConverter newInstance(TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter) {
    return new DatePickerMonthConverter(timeHelper, datePickerSharedConverter);
  }
}
