/*
 * Dagger factory that builds the ClientFactory binding from the application, the
 * CustomTypeAdapters map and the OkHttpClient. Nothing is cached here, so each get() calls
 * ExternalModule.providesClient again, and that call creates a fresh production-environment client
 * factory.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.squarespaceapi.ClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() resolves all three providers in argument order (application, adapter map, HTTP
 * client) before the client factory is built.
 */
public final class ExternalModule_ProvidesClientFactory implements Factory<ClientFactory> {
  private final Provider<AnalyticsApplication> applicationProvider;

  /**
   * Supplies the Named CustomTypeAdapters map that providesClient passes to createClientFactory.
   * Its contents decide which custom deserializers, such as TrafficSourcesDeserializer, are
   * registered.
   */
  private final Provider<Map<Type, Object>> customTypeAdaptersProvider;

  /**
   * Supplies the HTTP client, which is handed unchanged to createClientFactory.
   */
  private final Provider<OkHttpClient> okClientProvider;

  public ExternalModule_ProvidesClientFactory(Provider<AnalyticsApplication> applicationProvider, Provider<Map<Type, Object>> customTypeAdaptersProvider, Provider<OkHttpClient> okClientProvider) {
    this.applicationProvider = applicationProvider;
    this.customTypeAdaptersProvider = customTypeAdaptersProvider;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public ClientFactory get() {
    return providesClient(applicationProvider.get(), customTypeAdaptersProvider.get(), okClientProvider.get());
  }

  /**
   * create and the public constructor are equivalent. Both only store the providers, so no
   * dependency is resolved until get() runs.
   */
  public static ExternalModule_ProvidesClientFactory create(Provider<AnalyticsApplication> applicationProvider, Provider<Map<Type, Object>> customTypeAdaptersProvider, Provider<OkHttpClient> okClientProvider) {
    return new ExternalModule_ProvidesClientFactory(applicationProvider, customTypeAdaptersProvider, okClientProvider);
  }

  /**
   * Throws a NullPointerException with the given message if createClientFactory's result is null.
   */
  public static ClientFactory providesClient(AnalyticsApplication app, Map<Type, Object> customTypeAdapters, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(ExternalModule.providesClient(app, customTypeAdapters, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
