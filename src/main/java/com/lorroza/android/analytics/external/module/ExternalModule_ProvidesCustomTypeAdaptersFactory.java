/*
 * Dagger factory for the custom type adapter map. get() resolves Gson, which ExternalModule hands
 * to CommerceOverviewDeserializer, and receives a newly built HashMap on every call, so separate
 * get() calls never share one map.
 */
package com.lorroza.android.analytics.external.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Provider;

public final class ExternalModule_ProvidesCustomTypeAdaptersFactory implements Factory<Map<Type, Object>> {
  private final Provider<Gson> gsonProvider;

  public ExternalModule_ProvidesCustomTypeAdaptersFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Map<Type, Object> get() {
    return providesCustomTypeAdapters(gsonProvider.get());
  }

  public static ExternalModule_ProvidesCustomTypeAdaptersFactory create(Provider<Gson> gsonProvider) {
    return new ExternalModule_ProvidesCustomTypeAdaptersFactory(gsonProvider);
  }

  /**
   * A null map from the module method throws NullPointerException with the message shown rather
   * than reaching the client factory.
   */
  public static Map<Type, Object> providesCustomTypeAdapters(Gson gson) {
    return Preconditions.checkNotNull(ExternalModule.providesCustomTypeAdapters(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
