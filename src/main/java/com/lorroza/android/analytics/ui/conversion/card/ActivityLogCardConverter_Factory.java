/*
 * Dagger factory for ActivityLogCardConverter; with no dependencies, create() hands back one
 * shared factory, while get() and newInstance() construct a new converter on every call.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import dagger.internal.Factory;

public final class ActivityLogCardConverter_Factory implements Factory<ActivityLogCardConverter> {
  private static final ActivityLogCardConverter_Factory INSTANCE = new ActivityLogCardConverter_Factory();

  @Override
  public ActivityLogCardConverter get() {
    return new ActivityLogCardConverter();
  }

  public static ActivityLogCardConverter_Factory create() {
    return INSTANCE;
  }

  public static ActivityLogCardConverter newInstance() {
    return new ActivityLogCardConverter();
  }
}
