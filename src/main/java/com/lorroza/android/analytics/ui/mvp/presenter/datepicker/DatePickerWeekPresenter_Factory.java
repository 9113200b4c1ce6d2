/*
 * Builds DatePickerWeekPresenter objects from a TimeHelper, a TimeSelectionRelay and a
 * DatePickerWeekConverter supplied by three providers. The constructor and create() only store the
 * providers; get() resolves them each time it is called, while newInstance() skips resolution and
 * takes finished objects in constructor order.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerWeekPresenter_Factory implements Factory<DatePickerWeekPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Holding the relay as a Provider defers its lookup to get(); a shared binding would let all
   * week presenters use the same relay.
   */
  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerWeekConverter> datePickerWeekConverterProvider;

  public DatePickerWeekPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerWeekConverter> datePickerWeekConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerWeekConverterProvider = datePickerWeekConverterProvider;
  }

  /**
   * Each call yields a new presenter after querying the providers in order timeHelper, relay,
   * converter; a null provider fails here with a NullPointerException.
   */
  @Override public DatePickerWeekPresenter get() {
    return new DatePickerWeekPresenter(
        timeHelperProvider.get(), timeSelectionRelayProvider.get(), datePickerWeekConverterProvider.get());
  }

  public static DatePickerWeekPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerWeekConverter> datePickerWeekConverterProvider) {
    return new DatePickerWeekPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider, datePickerWeekConverterProvider);
  }

  /**
   * Direct construction with caller-supplied objects, with no Provider involved.
   */
  public static DatePickerWeekPresenter newInstance(TimeHelper timeHelper, TimeSelectionRelay timeSelectionRelay, DatePickerWeekConverter datePickerWeekConverter) {
    return new DatePickerWeekPresenter(timeHelper, timeSelectionRelay, datePickerWeekConverter);
  }
}
