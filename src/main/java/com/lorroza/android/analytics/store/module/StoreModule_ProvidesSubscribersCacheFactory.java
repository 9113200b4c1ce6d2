/*
 * Supplies a SubscribersCache to Dagger. The factory holds providers for SharedPreferences and
 * Gson. Each get() pulls one of each, hands them to StoreModule.providesSubscribersCache and
 * rejects a null result. The static create and providesSubscribersCache let callers build the
 * factory, or run the null-checked provision directly without an instance.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.SubscribersCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSubscribersCacheFactory implements Factory<SubscribersCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesSubscribersCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SubscribersCache get() {
    return providesSubscribersCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesSubscribersCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StoreModule_ProvidesSubscribersCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module method returns null, because
   * the binding is not marked nullable.
   */
  public static SubscribersCache providesSubscribersCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(
        StoreModule.providesSubscribersCache(sharedPreferences, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
