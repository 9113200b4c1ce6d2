/*
 * Produces DatePickerYearPresenter objects for Dagger by resolving a TimeHelper, a
 * TimeSelectionRelay and a DatePickerYearConverter from stored providers. Building the factory
 * resolves nothing; each get() runs the three lookups and constructs a presenter, and
 * newInstance() serves callers that already hold the dependencies.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerYearPresenter_Factory implements Factory<DatePickerYearPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  /**
   * Consulted per get(), so whether year presenters share a converter is decided by that
   * provider's binding.
   */
  private final Provider<DatePickerYearConverter> datePickerYearConverterProvider;

  public DatePickerYearPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerYearConverter> datePickerYearConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerYearConverterProvider = datePickerYearConverterProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are read timeHelper, relay, converter
   * before a new presenter is built; no result is cached between calls.
   */
  @Override public DatePickerYearPresenter get() {
    return new DatePickerYearPresenter(
        timeHelperProvider.get(), timeSelectionRelayProvider.get(), datePickerYearConverterProvider.get());
  }

  public static DatePickerYearPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerYearConverter> datePickerYearConverterProvider) {
    return new DatePickerYearPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider, datePickerYearConverterProvider);
  }

  /**
   * Builds a presenter directly from resolved objects, with no Provider lookups.
   */
  public static DatePickerYearPresenter newInstance(TimeHelper timeHelper, TimeSelectionRelay timeSelectionRelay, DatePickerYearConverter datePickerYearConverter) {
    return new DatePickerYearPresenter(timeHelper, timeSelectionRelay, datePickerYearConverter);
  }
}
