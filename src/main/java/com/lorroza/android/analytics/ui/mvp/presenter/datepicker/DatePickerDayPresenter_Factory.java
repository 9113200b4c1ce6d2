/*
 * Produces DatePickerDayPresenter objects for Dagger, combining a TimeHelper, a TimeSelectionRelay
 * and a DatePickerDayConverter. The factory keeps only the three providers; get() resolves them on
 * demand, create() packages providers, and newInstance() accepts ready objects in the same
 * argument order as the presenter constructor.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerDayPresenter_Factory implements Factory<DatePickerDayPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Resolved once per get(); if the binding yields a single shared relay, every day presenter
   * built here uses that same relay.
   */
  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<DatePickerDayConverter> datePickerDayConverterProvider;

  public DatePickerDayPresenter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerDayConverter> datePickerDayConverterProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.datePickerDayConverterProvider = datePickerDayConverterProvider;
  }

  /**
   * No caching: two calls give two distinct presenters, even when the providers hand back the same
   * dependencies.
   */
  @Override public DatePickerDayPresenter get() {
    return new DatePickerDayPresenter(
        timeHelperProvider.get(), timeSelectionRelayProvider.get(), datePickerDayConverterProvider.get());
  }

  public static DatePickerDayPresenter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<DatePickerDayConverter> datePickerDayConverterProvider) {
    return new DatePickerDayPresenter_Factory(timeHelperProvider, timeSelectionRelayProvider, datePickerDayConverterProvider);
  }

  /**
   * Bypasses the providers, so nothing is looked up and the caller controls exactly which
   * instances the presenter gets.
   */
  public static DatePickerDayPresenter newInstance(TimeHelper timeHelper, TimeSelectionRelay timeSelectionRelay, DatePickerDayConverter datePickerDayConverter) {
    return new DatePickerDayPresenter(timeHelper, timeSelectionRelay, datePickerDayConverter);
  }
}
