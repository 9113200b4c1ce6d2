/*
 * Stateless Dagger factory for the Named OAuthClientIdProvider binding. Each get() returns a newly
 * created anonymous EnvironmentIdProvider whose per-environment methods return fixed strings.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.api.environments.EnvironmentIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalModule_ProvidesOAuthClientIdFactory implements Factory<EnvironmentIdProvider> {
  /**
   * The factory holds no providers, so create() always returns this single instance.
   */
  private static final ExternalModule_ProvidesOAuthClientIdFactory INSTANCE = new ExternalModule_ProvidesOAuthClientIdFactory();

  @Override
  public EnvironmentIdProvider get() {
    return providesOAuthClientId();
  }

  public static ExternalModule_ProvidesOAuthClientIdFactory create() {
    return INSTANCE;
  }

  public static EnvironmentIdProvider providesOAuthClientId() {
    return Preconditions.checkNotNull(ExternalModule.providesOAuthClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
