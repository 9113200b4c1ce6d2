/*
 * Dagger factory for StrikeThroughTextFormatter, which needs no dependencies. One shared stateless
 * factory instance serves every create() call, while get() still builds a new formatter each time.
 */
package com.lorroza.android.analytics.ui.util;

import dagger.internal.Factory;

public final class StrikeThroughTextFormatter_Factory implements Factory<StrikeThroughTextFormatter> {
  private static final StrikeThroughTextFormatter_Factory INSTANCE = new StrikeThroughTextFormatter_Factory();
  @Override
  public StrikeThroughTextFormatter get() {
    return new StrikeThroughTextFormatter();
  }

  public static StrikeThroughTextFormatter_Factory create() {
    return INSTANCE;
  }

  public static StrikeThroughTextFormatter newInstance() {
    return new StrikeThroughTextFormatter();
  }
}
