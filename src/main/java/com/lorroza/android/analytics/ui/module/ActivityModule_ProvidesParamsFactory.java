/*
 * Wraps the module's Params provider as a Dagger Factory; each get builds a fresh Params from the
 * stored activity through the static helper.
 */
package com.lorroza.android.analytics.ui.module;

import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesParamsFactory implements Factory<Params> {
  private final ActivityModule module;

  public ActivityModule_ProvidesParamsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Params get() {
    return providesParams(module);
  }

  public static ActivityModule_ProvidesParamsFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesParamsFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException if the module returns null, which the shown module
   * does not, since it always constructs a new Params.
   */
  public static Params providesParams(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesParams(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
