/*
 * Exposes the module's qualified Context binding as a Dagger Factory; get and the static helper
 * both read the module's stored activity and reject null.
 */
package com.lorroza.android.analytics.ui.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesActivityContext(module);
  }

  public static ActivityModule_ProvidesActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityContextFactory(module);
  }

  /**
   * If the module was built with a null activity, checkNotNull throws NullPointerException here
   * instead of handing null to a consumer.
   */
  public static Context providesActivityContext(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
