/*
 * Dependency-free Dagger factory for Gson. Each get() builds a new Gson with the RemoteProduct
 * serializer and deserializer registered.
 */
package com.lorroza.android.analytics.external.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalModule_ProvidesGsonFactory implements Factory<Gson> {
  /**
   * The factory holds no providers, so every create() returns this one instance.
   */
  private static final ExternalModule_ProvidesGsonFactory INSTANCE = new ExternalModule_ProvidesGsonFactory();

  @Override
  public Gson get() {
    return providesGson();
  }

  public static ExternalModule_ProvidesGsonFactory create() {
    return INSTANCE;
  }

  public static Gson providesGson() {
    return Preconditions.checkNotNull(ExternalModule.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
