/*
 * Supplies ActivityLogDetailsConverter instances to Dagger; the converter takes no dependencies,
 * so one shared factory instance serves every request.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import dagger.internal.Factory;

public final class ActivityLogDetailsConverter_Factory
    implements Factory<ActivityLogDetailsConverter> {
  /**
   * The factory holds no state, so create() always returns this one instance, while get() still
   * builds a new converter on each call.
   */
  private static final ActivityLogDetailsConverter_Factory INSTANCE =
      new ActivityLogDetailsConverter_Factory();

  @Override
  public ActivityLogDetailsConverter get() {
    return new ActivityLogDetailsConverter();
  }

  public static ActivityLogDetailsConverter_Factory create() {
    return INSTANCE;
  }

  public static ActivityLogDetailsConverter newInstance() {
    return new ActivityLogDetailsConverter();
  }
}
