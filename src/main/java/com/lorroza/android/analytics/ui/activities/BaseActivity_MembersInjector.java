/*
 * Injector for the base activity type that the other activity injectors build on. injectMembers
 * reads the GeneralDataStore Provider and passes the value to the static injectGeneralDataStore,
 * which every subclass injector here also calls to write the same field.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public BaseActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new BaseActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }

  /**
   * Assigns the field directly from another class, so BaseActivity.generalDataStore cannot be
   * private. It is static so that subclass injectors can call it without creating this injector.
   */
  public static void injectGeneralDataStore(BaseActivity instance, GeneralDataStore generalDataStore) {
    instance.generalDataStore = generalDataStore;
  }
}
