/*
 * Supplies a TimePeriodStore to Dagger. On each get() it reads SharedPreferences from its provider
 * and passes it to StoreModule.providesTimePeriodStore. The static create builds the factory from
 * a provider, and the static providesTimePeriodStore runs the same module call directly.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.TimePeriodStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesTimePeriodStoreFactory implements Factory<TimePeriodStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesTimePeriodStoreFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TimePeriodStore get() {
    return providesTimePeriodStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesTimePeriodStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoreModule_ProvidesTimePeriodStoreFactory(sharedPreferencesProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message below, so
   * callers never receive null.
   */
  public static TimePeriodStore providesTimePeriodStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesTimePeriodStore(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
