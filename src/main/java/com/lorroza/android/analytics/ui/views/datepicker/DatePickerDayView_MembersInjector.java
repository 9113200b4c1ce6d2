/*
 * Dagger members injector for DatePickerDayView, whose only job is filling the view's presenter
 * field. Each injectMembers call fetches a presenter from the provider and assigns it through
 * injectPresenter; whether that is a new or a shared instance depends on how the binding is
 * scoped, not on this class.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerDayView_MembersInjector
    implements MembersInjector<DatePickerDayView> {
  private final Provider<DatePickerDayPresenter> presenterProvider;

  public DatePickerDayView_MembersInjector(
      Provider<DatePickerDayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerDayView> create(
      Provider<DatePickerDayPresenter> presenterProvider) {
    return new DatePickerDayView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerDayView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DatePickerDayView instance, DatePickerDayPresenter presenter) {
    instance.presenter = presenter;
  }
}
