/*
 * Wraps the module's activity provider as a Dagger Factory, delegating get to a static helper that
 * reads the stored activity.
 */
package com.lorroza.android.analytics.ui.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return providesActivity(module);
  }

  public static ActivityModule_ProvidesActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }

  /**
   * The module has no null check of its own, so a null activity passed to its constructor first
   * fails here, with a NullPointerException carrying this message.
   */
  public static AppCompatActivity providesActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
