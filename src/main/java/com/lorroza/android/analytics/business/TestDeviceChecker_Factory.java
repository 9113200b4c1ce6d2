/*
 * Provides TestDeviceChecker objects built either from a Context provider through get() or from a
 * given Context through newInstance.
 */
package com.lorroza.android.analytics.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestDeviceChecker_Factory implements Factory<TestDeviceChecker> {
  private final Provider<Context> contextProvider;

  public TestDeviceChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TestDeviceChecker get() {
    // Requests the Context again on every call. Which Context comes back is decided by the
    // provider's binding, not here.
    return new TestDeviceChecker(contextProvider.get());
  }

  public static TestDeviceChecker_Factory create(Provider<Context> contextProvider) {
    return new TestDeviceChecker_Factory(contextProvider);
  }

  public static TestDeviceChecker newInstance(Context context) {
    return new TestDeviceChecker(context);
  }
}
