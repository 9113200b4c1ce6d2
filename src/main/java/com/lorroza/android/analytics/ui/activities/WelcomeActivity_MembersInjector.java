package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.mvp.presenter.WelcomeActivityPresenter;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a WelcomeActivity: the data store field handled by BaseActivity_MembersInjector plus
 * three fields of its own, all by direct assignment.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<WelcomeActivityPresenter> presenterProvider;

  private final Provider<ClientDepot> clientDepotProvider;

  private final Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider;

  public WelcomeActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.presenterProvider = presenterProvider;
    this.clientDepotProvider = clientDepotProvider;
    this.oAuthEnvironmentIdProvider = oAuthEnvironmentIdProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<ClientDepot> clientDepotProvider,
      Provider<EnvironmentIdProvider> oAuthEnvironmentIdProvider) {
    return new WelcomeActivity_MembersInjector(generalDataStoreProvider, presenterProvider,
        clientDepotProvider, oAuthEnvironmentIdProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The base-class field is set first, then the activity's own fields in order. A provider that
    // throws leaves every later field unset.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectClientDepot(instance, clientDepotProvider.get());
    injectOAuthEnvironmentIdProvider(instance, oAuthEnvironmentIdProvider.get());
  }

  /**
   * These static setters assign without checks, so passing null leaves the activity with a null
   * field.
   */
  public static void injectPresenter(WelcomeActivity instance,
      WelcomeActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectClientDepot(WelcomeActivity instance, ClientDepot clientDepot) {
    instance.clientDepot = clientDepot;
  }

  /**
   * The activity field keeps the oAuth name although its type is a plain EnvironmentIdProvider.
   */
  public static void injectOAuthEnvironmentIdProvider(WelcomeActivity instance,
      EnvironmentIdProvider oAuthEnvironmentIdProvider) {
    instance.oAuthEnvironmentIdProvider = oAuthEnvironmentIdProvider;
  }
}
