/*
 * Supplies DatePickerSharedConverter, which takes no dependencies: create() always returns the one
 * static factory, and every get() builds a fresh converter through newInstance.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import dagger.internal.Factory;

public final class DatePickerSharedConverter_Factory implements Factory<DatePickerSharedConverter> {
  private static final DatePickerSharedConverter_Factory INSTANCE = new DatePickerSharedConverter_Factory();

  @Override
  public DatePickerSharedConverter get() {
    return newInstance();
  }

  public static DatePickerSharedConverter_Factory create() {
    return INSTANCE;
  }

  public static DatePickerSharedConverter newInstance() {
    return new DatePickerSharedConverter();
  }
}
