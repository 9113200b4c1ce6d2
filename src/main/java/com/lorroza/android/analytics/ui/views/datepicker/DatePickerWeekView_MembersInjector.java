/*
 * Supplies DatePickerWeekView with its presenter for Dagger. The provider is held for the
 * injector's lifetime and called on every injectMembers; the value goes through the static
 * injectPresenter, a direct field write that needs the field to be visible from this package.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerWeekPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerWeekView_MembersInjector
    implements MembersInjector<DatePickerWeekView> {
  private final Provider<DatePickerWeekPresenter> presenterProvider;

  public DatePickerWeekView_MembersInjector(
      Provider<DatePickerWeekPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerWeekView> create(
      Provider<DatePickerWeekPresenter> presenterProvider) {
    return new DatePickerWeekView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerWeekView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DatePickerWeekView instance, DatePickerWeekPresenter presenter) {
    instance.presenter = presenter;
  }
}
