/*
 * Supplies the AnalyticsApplication through the Factory interface by way of providesApplication,
 * so get() never returns null.
 */
package com.lorroza.android.analytics.di.module;

import androidx.annotation.NonNull;

import com.lorroza.android.analytics.AnalyticsApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the application held by the module under its own type.
 */
public final class ApplicationModule_ProvidesApplicationFactory implements Factory<AnalyticsApplication> {
  /**
   * Held for the factory's whole life, so each get() asks this same module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  @NonNull
  public AnalyticsApplication get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  /**
   * Static so a caller already holding the module can get the value without building a factory; a
   * null from the module throws NullPointerException with the message below.
   */
  @NonNull
  public static AnalyticsApplication providesApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
