/*
 * Dagger members injector that sets a DatePickerYearView's presenter. create and the constructor
 * only store the provider; the presenter is obtained at injectMembers time and written by
 * injectPresenter straight into the view's field, overwriting any earlier value.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerYearPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerYearView_MembersInjector
    implements MembersInjector<DatePickerYearView> {
  private final Provider<DatePickerYearPresenter> presenterProvider;

  public DatePickerYearView_MembersInjector(
      Provider<DatePickerYearPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerYearView> create(
      Provider<DatePickerYearPresenter> presenterProvider) {
    return new DatePickerYearView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerYearView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DatePickerYearView instance, DatePickerYearPresenter presenter) {
    instance.presenter = presenter;
  }
}
