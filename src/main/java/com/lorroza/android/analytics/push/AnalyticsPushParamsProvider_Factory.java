/*
 * Dagger factory for a class built with no arguments: create always returns the one shared factory
 * instance, while get and newInstance each build a new AnalyticsPushParamsProvider on every call.
 */
package com.lorroza.android.analytics.push;

import dagger.internal.Factory;

public final class AnalyticsPushParamsProvider_Factory
    implements Factory<AnalyticsPushParamsProvider> {
  private static final AnalyticsPushParamsProvider_Factory INSTANCE =
      new AnalyticsPushParamsProvider_Factory();

  @Override
  public AnalyticsPushParamsProvider get() {
    return new AnalyticsPushParamsProvider();
  }

  public static AnalyticsPushParamsProvider_Factory create() {
    return INSTANCE;
  }

  public static AnalyticsPushParamsProvider newInstance() {
    return new AnalyticsPushParamsProvider();
  }
}
