/*
 * Fills the five @Inject fields of an AnalyticsApplication from Dagger providers. create only
 * wraps the providers; injectMembers later pulls one value from each provider and hands it to the
 * matching static inject method, which writes the field directly. The fields have no access
 * modifier, so this class must stay in the same package as AnalyticsApplication.
 * AnalyticsApplication.onCreate uses dataStoreMigrator, metaDataStore, trackingClient and
 * appManagementHelper right after setComponent, so they have to be filled by then or startup hits
 * null fields.
 */
package com.lorroza.android.analytics;

import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.squarespaceapi.ClientFactory;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsApplication_MembersInjector implements MembersInjector<AnalyticsApplication> {
  private final Provider<TrackingClient> trackingClientProvider;

  private final Provider<MetaDataStore> metaDataStoreProvider;

  private final Provider<DataStoreMigrator> dataStoreMigratorProvider;

  private final Provider<ClientFactory> clientFactoryProvider;

  private final Provider<AppManagementHelper> appManagementHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AnalyticsApplication_MembersInjector(Provider<TrackingClient> trackingClientProvider,
      Provider<MetaDataStore> metaDataStoreProvider,
      Provider<DataStoreMigrator> dataStoreMigratorProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<AppManagementHelper> appManagementHelperProvider) {
    this.trackingClientProvider = trackingClientProvider;
    this.metaDataStoreProvider = metaDataStoreProvider;
    this.dataStoreMigratorProvider = dataStoreMigratorProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.appManagementHelperProvider = appManagementHelperProvider;
  }

  public static MembersInjector<AnalyticsApplication> create(
      Provider<TrackingClient> trackingClientProvider, Provider<MetaDataStore> metaDataStoreProvider,
      Provider<DataStoreMigrator> dataStoreMigratorProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<AppManagementHelper> appManagementHelperProvider) {
    return new AnalyticsApplication_MembersInjector(trackingClientProvider, metaDataStoreProvider, dataStoreMigratorProvider, clientFactoryProvider, appManagementHelperProvider);
  }

  /**
   * Calls get() on every provider at each injection, so an unscoped binding gives fresh objects if
   * the same instance is injected twice. Fields are filled in the fixed order tracking client,
   * metadata store, migrator, client factory, app management helper; a provider that throws leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(AnalyticsApplication instance) {
    injectTrackingClient(instance, trackingClientProvider.get());
    injectMetaDataStore(instance, metaDataStoreProvider.get());
    injectDataStoreMigrator(instance, dataStoreMigratorProvider.get());
    injectClientFactory(instance, clientFactoryProvider.get());
    injectAppManagementHelper(instance, appManagementHelperProvider.get());
  }

  /**
   * Each static inject method assigns one field with no null check, so passing null simply leaves
   * that field null. They can also be called alone to set a single field.
   */
  public static void injectTrackingClient(AnalyticsApplication instance,
      TrackingClient trackingClient) {
    instance.trackingClient = trackingClient;
  }

  public static void injectMetaDataStore(AnalyticsApplication instance,
      MetaDataStore metaDataStore) {
    instance.metaDataStore = metaDataStore;
  }

  public static void injectDataStoreMigrator(AnalyticsApplication instance,
      DataStoreMigrator dataStoreMigrator) {
    instance.dataStoreMigrator = dataStoreMigrator;
  }

  public static void injectClientFactory(AnalyticsApplication instance, ClientFactory clientFactory) {
    instance.clientFactory = clientFactory;
  }

  public static void injectAppManagementHelper(AnalyticsApplication instance,
      AppManagementHelper appManagementHelper) {
    instance.appManagementHelper = appManagementHelper;
  }
}
