/*
 * Wraps a single TimeHelper provider so Dagger can build DatePickerPresenter objects on demand,
 * through get(), or directly from a TimeHelper, through newInstance().
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickerPresenter_Factory implements Factory<DatePickerPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public DatePickerPresenter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Looks up the TimeHelper at each call and returns a new presenter every time.
   */
  @Override public DatePickerPresenter get() {
    return new DatePickerPresenter(timeHelperProvider.get());
  }

  public static DatePickerPresenter_Factory create(Provider<TimeHelper> timeHelperProvider) {
    return new DatePickerPresenter_Factory(timeHelperProvider);
  }

  public static DatePickerPresenter newInstance(TimeHelper timeHelper) {
    return new DatePickerPresenter(timeHelper);
  }
}
