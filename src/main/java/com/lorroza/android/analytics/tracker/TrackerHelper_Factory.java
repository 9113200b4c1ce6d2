/*
 * Lets Dagger build a TrackerHelper from four store providers. get() pulls a value from each
 * provider and calls the constructor directly, which also pushes identity data into Tracker each
 * time it runs. The factory caches nothing, so every get() makes a new helper. create builds the
 * factory from providers, and newInstance builds a helper from ready store instances.
 */
package com.lorroza.android.analytics.tracker;

import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerHelper_Factory implements Factory<TrackerHelper> {
  private final Provider<MetaDataStore> metaDataStoreProvider;
  private final Provider<GeneralDataStore> generalDataStoreProvider;
  private final Provider<AuthStore> authStoreProvider;
  private final Provider<UserStore> userStoreProvider;

  public TrackerHelper_Factory(Provider<MetaDataStore> metaDataStoreProvider,
      Provider<GeneralDataStore> generalDataStoreProvider, Provider<AuthStore> authStoreProvider,
      Provider<UserStore> userStoreProvider) {
    this.metaDataStoreProvider = metaDataStoreProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public TrackerHelper get() {
    // Argument order must match the TrackerHelper constructor: metadata, general data, auth, user.
    return new TrackerHelper(metaDataStoreProvider.get(), generalDataStoreProvider.get(), authStoreProvider.get(),
        userStoreProvider.get());
  }

  public static TrackerHelper_Factory create(Provider<MetaDataStore> metaDataStoreProvider,
      Provider<GeneralDataStore> generalDataStoreProvider, Provider<AuthStore> authStoreProvider,
      Provider<UserStore> userStoreProvider) {
    return new TrackerHelper_Factory(metaDataStoreProvider, generalDataStoreProvider, authStoreProvider,
        userStoreProvider);
  }

  public static TrackerHelper newInstance(MetaDataStore metaDataStore,
      GeneralDataStore generalDataStore, AuthStore authStore, UserStore userStore) {
    return new TrackerHelper(metaDataStore, generalDataStore, authStore, userStore);
  }
}
