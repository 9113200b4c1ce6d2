/*
 * Builds WebsitePuller instances for Dagger from a provider for each of its two constructor
 * arguments. get() reads both providers on every call and passes the authentication client first
 * and the auth store second, matching the constructor. create wraps the providers in a new
 * factory, and newInstance builds a WebsitePuller straight from values the caller already holds.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.squarespaceapi.AuthenticationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsitePuller_Factory implements Factory<WebsitePuller> {
  /**
   * Read once for each get() call, together with authStoreProvider.
   */
  private final Provider<AuthenticationClient> authenticationClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  public WebsitePuller_Factory(
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<AuthStore> authStoreProvider) {  
    this.authenticationClientProvider = authenticationClientProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public WebsitePuller get() {  
    // A new WebsitePuller is built on every call; nothing is cached here.
    return new WebsitePuller(
        authenticationClientProvider.get(), authStoreProvider.get());
  }

  public static WebsitePuller_Factory create(
      Provider<AuthenticationClient> authenticationClientProvider,
      Provider<AuthStore> authStoreProvider) {  
    // Stores the providers without reading them, so resolving the dependencies waits until get().
    return new WebsitePuller_Factory(authenticationClientProvider, authStoreProvider);
  }

  public static WebsitePuller newInstance(
      AuthenticationClient authenticationClient, AuthStore authStore) {  
    // The direct path for callers that already hold both dependencies and need no providers.
    return new WebsitePuller(authenticationClient, authStore);
  }
}
