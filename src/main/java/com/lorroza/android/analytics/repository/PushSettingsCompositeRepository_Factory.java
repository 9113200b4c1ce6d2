/*
 * Builds PushSettingsCompositeRepository instances for dependency injection from four providers:
 * the sites repository, the auth store, the push parameter provider and the push registration
 * client. create bundles the providers into a factory, get draws one value from each and passes
 * them to the constructor, and newInstance takes the dependencies directly.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.push.AnalyticsPushParamsProvider;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.pushmessaging.api.PushRegistrationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsCompositeRepository_Factory implements Factory<PushSettingsCompositeRepository> {
  /**
   * Unlike the other factories here, one dependency is itself a repository, supplied through a
   * provider rather than built inline.
   */
  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<AnalyticsPushParamsProvider> pushParamsProvider;

  private final Provider<PushRegistrationClient> registrationClientProvider;

  public PushSettingsCompositeRepository_Factory(Provider<SitesRepository> sitesRepositoryProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<AnalyticsPushParamsProvider> pushParamsProvider,
      Provider<PushRegistrationClient> registrationClientProvider) {
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.pushParamsProvider = pushParamsProvider;
    this.registrationClientProvider = registrationClientProvider;
  }

  @Override
  public PushSettingsCompositeRepository get() {
    // A new composite is constructed on every call; the provider order must match the
    // constructor's parameter order.
    return new PushSettingsCompositeRepository(
        sitesRepositoryProvider.get(), authStoreProvider.get(), pushParamsProvider.get(), registrationClientProvider.get());
  }

  public static PushSettingsCompositeRepository_Factory create(
      Provider<SitesRepository> sitesRepositoryProvider, Provider<AuthStore> authStoreProvider,
      Provider<AnalyticsPushParamsProvider> pushParamsProvider,
      Provider<PushRegistrationClient> registrationClientProvider) {
    return new PushSettingsCompositeRepository_Factory(sitesRepositoryProvider, authStoreProvider, pushParamsProvider, registrationClientProvider);
  }

  /**
   * Bypasses the providers, so the caller must pass an existing SitesRepository along with the
   * other three dependencies.
   */
  public static PushSettingsCompositeRepository newInstance(
      SitesRepository sitesRepository, AuthStore authStore,
      AnalyticsPushParamsProvider pushParamsProvider, PushRegistrationClient registrationClient) {
    return new PushSettingsCompositeRepository(sitesRepository, authStore, pushParamsProvider, registrationClient);
  }
}
