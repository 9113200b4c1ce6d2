/*
 * Fills the presenter field of a DatePickerMonthView for Dagger. The provider passed to create or
 * the constructor is kept and queried once per injectMembers call; the static injectPresenter
 * performs the plain field assignment and can also be called on its own, with no null check on the
 * presenter.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerMonthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerMonthView_MembersInjector
    implements MembersInjector<DatePickerMonthView> {
  private final Provider<DatePickerMonthPresenter> presenterProvider;

  public DatePickerMonthView_MembersInjector(
      Provider<DatePickerMonthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerMonthView> create(
      Provider<DatePickerMonthPresenter> presenterProvider) {
    return new DatePickerMonthView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerMonthView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DatePickerMonthView instance, DatePickerMonthPresenter presenter) {
    instance.presenter = presenter;
  }
}
