/*
 * Supplies a SelectedMetricStore to Dagger by giving a SharedPreferences from the injected
 * provider to the static StoreModule.providesSelectedMetricStore. A null result is rejected rather
 * than returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedMetricStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedMetricStoreFactory implements Factory<SelectedMetricStore> {
  /**
   * The constructor only stores this provider. It is consulted afresh on every get() call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedMetricStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedMetricStore get() {  
    // Since the factory keeps no instance, each call performs the SharedPreferences lookup and the
    // StoreModule call again.
    return providesSelectedMetricStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedMetricStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesSelectedMetricStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Usable without a factory instance. If StoreModule returns null, this throws a
   * NullPointerException carrying the message below.
   */
  public static SelectedMetricStore providesSelectedMetricStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesSelectedMetricStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
