/*
 * Supplies a SelectedGranularityStore to Dagger by passing a SharedPreferences from the injected
 * provider to the static StoreModule.providesSelectedGranularityStore. A null result is turned
 * into an exception.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedGranularityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedGranularityStoreFactory implements Factory<SelectedGranularityStore> {
  /**
   * The provider is not asked for a value at construction. It is queried each time get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedGranularityStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedGranularityStore get() {  
    // Each call repeats the SharedPreferences lookup and the StoreModule call, since no instance
    // is stored in this factory.
    return providesSelectedGranularityStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedGranularityStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesSelectedGranularityStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Static entry point for callers that already hold a SharedPreferences. If StoreModule returns
   * null, checkNotNull throws a NullPointerException with the message below.
   */
  public static SelectedGranularityStore providesSelectedGranularityStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesSelectedGranularityStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
