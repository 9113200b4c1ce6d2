/*
 * Dagger factory for the dependency-free PopularContentCardConverter: create() hands out one
 * shared factory instance, while get() and newInstance() each build a new converter.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import dagger.internal.Factory;

public final class PopularContentCardConverter_Factory implements Factory<PopularContentCardConverter> {
  private static final PopularContentCardConverter_Factory INSTANCE = new PopularContentCardConverter_Factory();

  @Override
  public PopularContentCardConverter get() {
    return new PopularContentCardConverter();
  }

  public static PopularContentCardConverter_Factory create() {
    return INSTANCE;
  }

  public static PopularContentCardConverter newInstance() {
    return new PopularContentCardConverter();
  }
}
