/*
 * Builds AuthStore instances for dependency injection. Each call to get pulls a PreferenceAccessor
 * from the held provider and passes it to newInstance, so every call yields a new AuthStore.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.analytics.internal.PreferenceAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStore_Factory implements Factory<AuthStore> {
  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  public AuthStore_Factory(Provider<PreferenceAccessor> preferenceAccessorProvider) {
    this.preferenceAccessorProvider = preferenceAccessorProvider;
  }

  @Override
  public AuthStore get() {
    return newInstance(preferenceAccessorProvider.get());
  }

  public static AuthStore_Factory create(Provider<PreferenceAccessor> preferenceAccessorProvider) {
    return new AuthStore_Factory(preferenceAccessorProvider);
  }

  /**
   * Builds the store directly from an accessor the caller already holds, without going through the
   * provider.
   */
  public static AuthStore newInstance(PreferenceAccessor preferenceAccessor) {
    return new AuthStore(preferenceAccessor);
  }
}
