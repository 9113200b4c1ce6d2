/*
 * Dagger factory for the OkHttpClient binding. Each get() resolves the OkReplayInterceptor
 * provider and passes the result to ExternalModule.providesHttpClient. That method builds a new
 * client from an OkHttpClient.Builder with no further settings, so every get() yields a separate
 * client.
 */
package com.lorroza.android.analytics.external.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import okreplay.OkReplayInterceptor;

public final class ExternalModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkReplayInterceptor> okReplayInterceptorProvider;

  public ExternalModule_ProvidesHttpClientFactory(Provider<OkReplayInterceptor> okReplayInterceptorProvider) {
    this.okReplayInterceptorProvider = okReplayInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesHttpClient(okReplayInterceptorProvider.get());
  }

  public static ExternalModule_ProvidesHttpClientFactory create(Provider<OkReplayInterceptor> okReplayInterceptorProvider) {
    return new ExternalModule_ProvidesHttpClientFactory(okReplayInterceptorProvider);
  }

  /**
   * This static path is used by get() and can also be called directly. If the module returns null,
   * checkNotNull throws NullPointerException with the message below.
   */
  public static OkHttpClient providesHttpClient(OkReplayInterceptor okReplayInterceptor) {
    return Preconditions.checkNotNull(ExternalModule.providesHttpClient(okReplayInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
