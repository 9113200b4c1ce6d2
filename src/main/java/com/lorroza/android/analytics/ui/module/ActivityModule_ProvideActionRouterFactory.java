/*
 * Adapts the module's ActionRouter provider to Dagger's Factory interface: get delegates to the
 * static method, which calls the module and rejects a null result.
 */
package com.lorroza.android.analytics.ui.module;

import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActionRouterFactory implements Factory<ActionRouter> {
  private final ActivityModule module;

  public ActivityModule_ProvideActionRouterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ActionRouter get() {
    return provideActionRouter(module);
  }

  public static ActivityModule_ProvideActionRouterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActionRouterFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null; the module's
   * method always builds a new ActionRouter, so that check does not fire here.
   */
  public static ActionRouter provideActionRouter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActionRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
