/*
 * Supplies AbandonedCartDetailsConverter instances to Dagger: get() takes a TimeHelper from the
 * held provider at call time and passes it to the constructor, so each call builds a new
 * converter.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartDetailsConverter_Factory implements Factory<AbandonedCartDetailsConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public AbandonedCartDetailsConverter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public AbandonedCartDetailsConverter get() {
    // The provider is queried on every call rather than once, so whether converters share one
    // TimeHelper depends on how that provider is scoped.
    return new AbandonedCartDetailsConverter(timeHelperProvider.get());
  }

  public static AbandonedCartDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider) {
    return new AbandonedCartDetailsConverter_Factory(timeHelperProvider);
  }

  public static AbandonedCartDetailsConverter newInstance(TimeHelper timeHelper) {
    return new AbandonedCartDetailsConverter(timeHelper);
  }
}
