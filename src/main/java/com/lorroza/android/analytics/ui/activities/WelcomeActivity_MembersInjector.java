/*
 * Fills a WelcomeActivity's dependencies: the GeneralDataStore in its BaseActivity part plus its
 * own presenter, ClientFactory and EnvironmentIdProvider fields. create or the constructor stores
 * four providers. injectMembers takes one value from each and assigns them in turn. The base field
 * is set first through the BaseActivity injector, and the other three go through this class's
 * static setters, which write the fields directly.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.mvp.presenter.WelcomeActivityPresenter;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.squarespaceapi.ClientFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<WelcomeActivityPresenter> presenterProvider;

  private final Provider<ClientFactory> clientFactoryProvider;

  /**
   * This provider supplies EnvironmentIdProvider objects; it carries the name of the activity
   * field it fills, oAuthEnvironmentIdProvider.
   */
  private final Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider;

  public WelcomeActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.presenterProvider = presenterProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.oAuthEnvironmentIdProvider = oAuthEnvironmentIdProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider) {
    return new WelcomeActivity_MembersInjector(generalDataStoreProvider, presenterProvider,
        clientFactoryProvider, oAuthEnvironmentIdProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The base-class field is set before the subclass fields, and each provider is asked once per
    // call. A throwing get() leaves the fields after it unset.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectClientFactory(instance, clientFactoryProvider.get());
    injectOAuthEnvironmentIdProvider(instance, oAuthEnvironmentIdProvider.get());
  }

  /**
   * The static setters need no injector instance, so one field can be assigned on its own without
   * touching the others.
   */
  public static void injectPresenter(WelcomeActivity instance,
      WelcomeActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectClientFactory(WelcomeActivity instance, ClientFactory clientFactory) {
    instance.clientFactory = clientFactory;
  }

  public static void injectOAuthEnvironmentIdProvider(WelcomeActivity instance,
      EnvironmentIdProvider oAuthEnvironmentIdProvider) {
    instance.oAuthEnvironmentIdProvider = oAuthEnvironmentIdProvider;
  }
}
