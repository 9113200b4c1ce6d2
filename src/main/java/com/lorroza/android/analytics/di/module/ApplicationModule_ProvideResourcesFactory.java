/*
 * Factory for the @ForApplication Resources binding. Its get() calls provideResources on the
 * stored module, which reads the application's getResources(), and rejects a null result.
 */
package com.lorroza.android.analytics.di.module;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  @NonNull
  public Resources get() {
    return provideResources(module);
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesFactory(module);
  }

  @NonNull
  public static Resources provideResources(ApplicationModule instance) {
    // A null here ends in NullPointerException, which keeps the @NonNull promise on get().
    return Preconditions.checkNotNull(instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
