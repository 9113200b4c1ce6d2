/*
 * Lets Dagger create TabbedDatePickerPresenter objects from one TimeHelper provider, resolving it
 * lazily in get(); newInstance() instead accepts a TimeHelper the caller already holds.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabbedDatePickerPresenter_Factory
    implements Factory<TabbedDatePickerPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public TabbedDatePickerPresenter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Resolves the TimeHelper on every call and returns a new presenter, so no presenter is shared
   * between callers.
   */
  @Override
  public TabbedDatePickerPresenter get() {
    return new TabbedDatePickerPresenter(timeHelperProvider.get());
  }

  public static TabbedDatePickerPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider) {
    return new TabbedDatePickerPresenter_Factory(timeHelperProvider);
  }

  public static TabbedDatePickerPresenter newInstance(TimeHelper timeHelper) {
    return new TabbedDatePickerPresenter(timeHelper);
  }
}
