/*
 * Factory for ApplicationInfo. It calls providesApplicationInfo on the stored module for every
 * get(), so each call builds a new ApplicationInfo from the application.
 */
package com.lorroza.android.analytics.di.module;

import androidx.annotation.NonNull;

import com.lorroza.android.commons.app.ApplicationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationInfoFactory implements Factory<ApplicationInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  @NonNull
  public ApplicationInfo get() {
    return providesApplicationInfo(module);
  }

  public static ApplicationModule_ProvidesApplicationInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationInfoFactory(module);
  }

  @NonNull
  public static ApplicationInfo providesApplicationInfo(ApplicationModule instance) {
    // If the ApplicationInfo constructor throws, the module rethrows it unchanged and checkNotNull
    // is never reached.
    return Preconditions.checkNotNull(instance.providesApplicationInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
