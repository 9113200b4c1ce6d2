/*
 * Produces the search-auth presenter for Dagger from providers of the user store, an API
 * ClientFactory, a search data relay and a ConnectedAccountsHelperFactory. create and the
 * constructor keep the providers. get resolves one value from each provider and builds a
 * presenter, and newInstance builds one from values already resolved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.squarespaceapi.ClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchAuthPresenter_Factory implements Factory<GoogleSearchAuthPresenter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<ClientFactory> clientFactoryProvider;

  private final Provider<GoogleSearchRepositoryRelay> dataRelayProvider;

  /**
   * If this provider is ConnectedAccountsHelperFactory_Factory from this package, each get here
   * receives a newly built helper factory, because that factory's get constructs one per call.
   */
  private final Provider<ConnectedAccountsHelperFactory> factoryProvider;

  public GoogleSearchAuthPresenter_Factory(Provider<UserStore> userStoreProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<GoogleSearchRepositoryRelay> dataRelayProvider,
      Provider<ConnectedAccountsHelperFactory> factoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.dataRelayProvider = dataRelayProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GoogleSearchAuthPresenter get() {
    // Arguments follow the constructor order: user store, client factory, data relay, helper
    // factory.
    return new GoogleSearchAuthPresenter(userStoreProvider.get(), clientFactoryProvider.get(), dataRelayProvider.get(), factoryProvider.get());
  }

  public static GoogleSearchAuthPresenter_Factory create(Provider<UserStore> userStoreProvider, Provider<ClientFactory> clientFactoryProvider, Provider<GoogleSearchRepositoryRelay> dataRelayProvider, Provider<ConnectedAccountsHelperFactory> factoryProvider) {
    return new GoogleSearchAuthPresenter_Factory(userStoreProvider, clientFactoryProvider, dataRelayProvider, factoryProvider);
  }

  /**
   * The parameter named factory is the helper factory, not the ClientFactory, which comes second.
   */
  public static GoogleSearchAuthPresenter newInstance(UserStore userStore, ClientFactory clientFactory, GoogleSearchRepositoryRelay googleSearchRepositoryRelay, ConnectedAccountsHelperFactory factory) {
    return new GoogleSearchAuthPresenter(userStore, clientFactory, googleSearchRepositoryRelay, factory);
  }
}
