/*
 * Injects GoogleSearchAuthActivity with the GeneralDataStore it inherits from BaseActivity and
 * with its own GoogleSearchAuthPresenter. The two Providers are stored at construction and read
 * only inside injectMembers, one get each per call. The base-class setter writes the data store,
 * and this class's injectPresenter writes the presenter field.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.mvp.presenter.GoogleSearchAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSearchAuthActivity_MembersInjector implements MembersInjector<GoogleSearchAuthActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<GoogleSearchAuthPresenter> presenterProvider;

  public GoogleSearchAuthActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<GoogleSearchAuthPresenter> presenterProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    // Both Providers are kept unchanged; neither is read here.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoogleSearchAuthActivity> create(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<GoogleSearchAuthPresenter> presenterProvider) {
    return new GoogleSearchAuthActivity_MembersInjector(generalDataStoreProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoogleSearchAuthActivity instance) {
    // The base field is written first, then the presenter, so a failing presenter Provider leaves
    // the data store already set on the instance.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public static setter that lets a presenter be assigned without an injector instance; it does a
   * plain field write.
   */
  public static void injectPresenter(GoogleSearchAuthActivity instance,
      GoogleSearchAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
