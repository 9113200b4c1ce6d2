/*
 * Supplies DatePickerYearConverter instances for Dagger injection. Two providers, for TimeHelper
 * and DatePickerSharedConverter, are stored at construction. get() asks each for a value and
 * builds the converter through the static newInstance, which can also be called directly with
 * ready objects.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerYearConverter_Factory implements Factory<DatePickerYearConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  public DatePickerYearConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.datePickerSharedConverterProvider = datePickerSharedConverterProvider;
  }

  @Override
  public DatePickerYearConverter get() {
    // Every call constructs a new converter and asks both providers again; any reuse of the
    // dependencies is up to the providers' scoping.
    return newInstance(timeHelperProvider.get(), datePickerSharedConverterProvider.get());
  }

  public static DatePickerYearConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<DatePickerSharedConverter> datePickerSharedConverterProvider) {
    return new DatePickerYearConverter_Factory(timeHelperProvider, datePickerSharedConverterProvider);
  }

  public static DatePickerYearConverter newInstance(TimeHelper timeHelper,
      DatePickerSharedConverter datePickerSharedConverter) {
    return new DatePickerYearConverter(timeHelper, datePickerSharedConverter);
  }
}
