/*
 * Dagger members injector that supplies the presenter field of a DatePickerCustomView.
 * injectMembers asks the provider for an instance on each call and passes it to the static
 * injectPresenter, which writes the field directly; the field therefore has to stay non-private
 * and in this package.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerCustomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerCustomView_MembersInjector
    implements MembersInjector<DatePickerCustomView> {
  private final Provider<DatePickerCustomPresenter> presenterProvider;

  public DatePickerCustomView_MembersInjector(
      Provider<DatePickerCustomPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickerCustomView> create(
      Provider<DatePickerCustomPresenter> presenterProvider) {
    return new DatePickerCustomView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickerCustomView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DatePickerCustomView instance, DatePickerCustomPresenter presenter) {
    instance.presenter = presenter;
  }
}
