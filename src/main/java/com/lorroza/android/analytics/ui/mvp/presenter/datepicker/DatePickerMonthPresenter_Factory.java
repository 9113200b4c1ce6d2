/*
 * Creates DatePickerMonthPresenter objects on request by resolving a TimeHelper, a
 * TimeSelectionRelay and a DatePickerMonthConverter from stored providers. Nothing is resolved
 * when the factory is built through its constructor or create(); every get() performs the three
 * lookups afresh. newInstance() is the path for callers that already hold all three objects.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerMonthPresenter_Factory implements Factory<DatePickerMonthPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  /**
   * The converter provider is consulted on every get(), so whether month presenters share one
   * converter depends on its binding.
   */
  private final Provider<DatePickerMonthConverter> datePickerMonthConverterProvider;

  public DatePickerMonthPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerMonthConverter> datePickerMonthConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerMonthConverterProvider = datePickerMonthConverterProvider;
  }

  /**
   * Calls the providers left to right, timeHelper first and converter last, then passes the
   * results straight to the presenter constructor, returning a new object each time.
   */
  @Override public DatePickerMonthPresenter get() {
    return new DatePickerMonthPresenter(
        timeHelperProvider.get(), timeSelectionRelayProvider.get(), datePickerMonthConverterProvider.get());
  }

  public static DatePickerMonthPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerMonthConverter> datePickerMonthConverterProvider) {
    return new DatePickerMonthPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider, datePickerMonthConverterProvider);
  }

  /**
   * Takes resolved dependencies and returns a presenter without touching any Provider.
   */
  public static DatePickerMonthPresenter newInstance(TimeHelper timeHelper, TimeSelectionRelay timeSelectionRelay, DatePickerMonthConverter datePickerMonthConverter) {
    return new DatePickerMonthPresenter(timeHelper, timeSelectionRelay, datePickerMonthConverter);
  }
}
