/*
 * Dagger members injector for DatePickerView. injectMembers pulls one DatePickerPresenter from the
 * stored provider and hands it to injectPresenter, which assigns the view's package-private
 * presenter field; injecting the same view again overwrites that field with whatever the provider
 * returns then.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerView_MembersInjector implements MembersInjector<DatePickerView> {
  private final Provider<DatePickerPresenter> presenterProvider;

  public DatePickerView_MembersInjector(
      Provider<DatePickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerView> create(
      Provider<DatePickerPresenter> presenterProvider) {
    return new DatePickerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DatePickerView instance, DatePickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
