/*
 * Injects TabbedDatePickerDialog's presenter for Dagger. Nothing is fetched when the injector is
 * built; each injectMembers call takes a presenter from the provider, and injectPresenter stores
 * it in the dialog's presenter field, which must be reachable from this package and is overwritten
 * on every call.
 */
package com.lorroza.android.analytics.ui.views.datepicker;

import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.TabbedDatePickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabbedDatePickerDialog_MembersInjector
    implements MembersInjector<TabbedDatePickerDialog> {
  private final Provider<TabbedDatePickerPresenter> presenterProvider;

  public TabbedDatePickerDialog_MembersInjector(
      Provider<TabbedDatePickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TabbedDatePickerDialog> create(
      Provider<TabbedDatePickerPresenter> presenterProvider) {
    return new TabbedDatePickerDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TabbedDatePickerDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TabbedDatePickerDialog instance, TabbedDatePickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
