/*
 * Dagger factory for the OkReplayInterceptor binding. It creates no object, because ExternalModule
 * returns its static okReplayInterceptor field on every get(), so all callers see the same
 * interceptor.
 */
package com.lorroza.android.analytics.external.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okreplay.OkReplayInterceptor;

public final class ExternalModule_ProvidesOkRelayInterceptorFactory implements Factory<OkReplayInterceptor> {
  /**
   * There are no dependencies, so create() hands back this single instance.
   */
  private static final ExternalModule_ProvidesOkRelayInterceptorFactory INSTANCE = new ExternalModule_ProvidesOkRelayInterceptorFactory();

  @Override
  public OkReplayInterceptor get() {
    return providesOkRelayInterceptor();
  }

  public static ExternalModule_ProvidesOkRelayInterceptorFactory create() {
    return INSTANCE;
  }

  public static OkReplayInterceptor providesOkRelayInterceptor() {
    return Preconditions.checkNotNull(ExternalModule.providesOkRelayInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
