/*
 * Supplies DatePickerCustomPresenter objects through Dagger's Factory interface, pairing a
 * TimeHelper, a TimeSelectionRelay and a DatePickerCustomConverter taken from three stored
 * providers. get() resolves all three providers each time it runs, create() only wraps providers
 * without resolving them, and newInstance() builds directly from objects the caller already has.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerCustomPresenter_Factory implements Factory<DatePickerCustomPresenter> {
  /**
   * Kept as a Provider so the TimeHelper is looked up at each get() instead of when the factory is
   * built.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerCustomConverter> datePickerCustomConverterProvider;

  public DatePickerCustomPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerCustomConverter> datePickerCustomConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerCustomConverterProvider = datePickerCustomConverterProvider;
  }

  /**
   * Builds a new presenter on every call, reading the providers in the order timeHelper, relay,
   * converter; any provider whose lookup has side effects sees that order.
   */
  @Override public DatePickerCustomPresenter get() {
    return new DatePickerCustomPresenter(
        timeHelperProvider.get(), timeSelectionRelayProvider.get(), datePickerCustomConverterProvider.get());
  }

  public static DatePickerCustomPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerCustomConverter> datePickerCustomConverterProvider) {
    return new DatePickerCustomPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider, datePickerCustomConverterProvider);
  }

  public static DatePickerCustomPresenter newInstance(TimeHelper timeHelper, TimeSelectionRelay timeSelectionRelay, DatePickerCustomConverter datePickerCustomConverter) {
    return new DatePickerCustomPresenter(timeHelper, timeSelectionRelay, datePickerCustomConverter);
  }
}
