/*
 * Builds SitesRepository instances for dependency injection from an authentication client provider
 * and a sites cache provider. create wraps the two providers, get draws one value from each, and
 * newInstance takes the dependencies directly.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.store.SitesCache;
import com.lorroza.android.squarespaceapi.AuthenticationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesRepository_Factory implements Factory<SitesRepository> {
  private final Provider<AuthenticationClient> authenticationClientProvider;

  private final Provider<SitesCache> cacheProvider;

  public SitesRepository_Factory(Provider<AuthenticationClient> authenticationClientProvider,
      Provider<SitesCache> cacheProvider) {
    this.authenticationClientProvider = authenticationClientProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SitesRepository get() {
    // Each call constructs a new repository. No auth store is involved, unlike every other
    // repository built by the factories here.
    return new SitesRepository(
        authenticationClientProvider.get(), cacheProvider.get());
  }

  public static SitesRepository_Factory create(
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<SitesCache> cacheProvider) {
    return new SitesRepository_Factory(authenticationClientProvider, cacheProvider);
  }

  public static SitesRepository newInstance(AuthenticationClient authenticationClient,
      SitesCache cache) {
    return new SitesRepository(authenticationClient, cache);
  }
}
