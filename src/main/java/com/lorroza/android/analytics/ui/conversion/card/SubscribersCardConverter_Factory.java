/*
 * Dagger factory for SubscribersCardConverter, whose only dependency is a TimeHelper. get()
 * fetches the helper from its provider on every call and builds a new converter. create() wraps a
 * provider in a new factory, and newInstance() builds directly from a helper the caller already
 * has.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersCardConverter_Factory implements Factory<SubscribersCardConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  public SubscribersCardConverter_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public SubscribersCardConverter get() {
    return new SubscribersCardConverter(timeHelperProvider.get());
  }

  public static SubscribersCardConverter_Factory create(Provider<TimeHelper> timeHelperProvider) {
    return new SubscribersCardConverter_Factory(timeHelperProvider);
  }

  public static SubscribersCardConverter newInstance(TimeHelper timeHelper) {
    return new SubscribersCardConverter(timeHelper);
  }
}
