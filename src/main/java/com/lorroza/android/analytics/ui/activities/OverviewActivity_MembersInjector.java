/*
 * Injects OverviewActivity with two values: the GeneralDataStore field inherited from BaseActivity
 * and its own OverviewActivityPresenter field. Each injectMembers call reads both stored Providers
 * once, first the data store and then the presenter. It writes the first through
 * BaseActivity_MembersInjector and the second through injectPresenter.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewActivity_MembersInjector implements MembersInjector<OverviewActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<OverviewActivityPresenter> presenterProvider;

  public OverviewActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<OverviewActivityPresenter> presenterProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverviewActivity> create(Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<OverviewActivityPresenter> presenterProvider) {
    return new OverviewActivity_MembersInjector(generalDataStoreProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OverviewActivity instance) {
    // This order means the inherited store is assigned before the presenter field is.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public, so code holding an OverviewActivity and a presenter can set the field
   * directly; it does the assignment and returns nothing.
   */
  public static void injectPresenter(OverviewActivity instance, OverviewActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
