/*
 * Supplies a Context through the Factory interface: get() passes the module it was built with to
 * the static provideApplicationContext, which calls the module's method and turns a null result
 * into a NullPointerException carrying the message below.
 */
package com.lorroza.android.analytics.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the application held by the module as the @ForApplication Context.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  /**
   * Held for the factory's whole life, so each get() asks this same module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  @NonNull
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  @NonNull
  public static Context provideApplicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
