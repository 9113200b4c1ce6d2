/*
 * Injects DeepLinkActivity with two values: the GeneralDataStore it inherits from BaseActivity and
 * a DeepLinkPresenter held in its own field. Both Providers are kept at construction. Each
 * injectMembers call reads each Provider once, in a fixed order, and the writes go through the
 * base-class setter and this class's injectPresenter.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.mvp.presenter.DeepLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<DeepLinkPresenter> presenterProvider;

  public DeepLinkActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<DeepLinkPresenter> presenterProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<DeepLinkPresenter> presenterProvider) {
    return new DeepLinkActivity_MembersInjector(generalDataStoreProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // The inherited data store is set before the presenter, so it is already assigned when the
    // presenter field is written.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so a presenter can be set without an injector instance; it only assigns the
   * field and returns nothing.
   */
  public static void injectPresenter(DeepLinkActivity instance, DeepLinkPresenter presenter) {
    instance.presenter = presenter;
  }
}
