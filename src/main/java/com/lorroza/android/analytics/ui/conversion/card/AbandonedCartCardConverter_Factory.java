/*
 * Dagger factory for AbandonedCartCardConverter: get() asks the TimeHelper provider for an
 * instance and builds a new converter, create() wraps a provider, and newInstance() builds one
 * directly from a TimeHelper.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartCardConverter_Factory implements Factory<AbandonedCartCardConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public AbandonedCartCardConverter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public AbandonedCartCardConverter get() {
    // Nothing is cached here, so every get() call yields a separate converter.
    return new AbandonedCartCardConverter(timeHelperProvider.get());
  }

  public static AbandonedCartCardConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider) {
    return new AbandonedCartCardConverter_Factory(timeHelperProvider);
  }

  public static AbandonedCartCardConverter newInstance(TimeHelper timeHelper) {
    return new AbandonedCartCardConverter(timeHelper);
  }
}
