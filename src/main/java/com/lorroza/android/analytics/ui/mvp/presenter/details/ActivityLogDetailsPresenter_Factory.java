/*
 * Supplies ActivityLogDetailsPresenter instances through Dagger's Factory interface, holding four
 * providers for the relay, the converter, the router and the selected-IP store. get() resolves all
 * four on each call and hands them to a fresh presenter, so this class shares nothing between
 * calls. create is the static path for building the factory from providers, and newInstance builds
 * a presenter directly from objects that are already resolved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogDetailsPresenter_Factory
    implements Factory<ActivityLogDetailsPresenter> {
  private final Provider<ActivityLogRepositoryRelay> dataRelayProvider;

  private final Provider<ActivityLogDetailsConverter> converterProvider;

  private final Provider<Router> routerProvider;

  /**
   * The selected-IP store is the last constructor argument in every path below, because the
   * presenter constructor takes it fourth.
   */
  private final Provider<SelectedIpStore> selectedIpStoreProvider;

  public ActivityLogDetailsPresenter_Factory(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
    this.selectedIpStoreProvider = selectedIpStoreProvider;
  }

  @Override
  public ActivityLogDetailsPresenter get() {
    return new ActivityLogDetailsPresenter(
        dataRelayProvider.get(),
        converterProvider.get(),
        routerProvider.get(),
        selectedIpStoreProvider.get());
  }

  public static ActivityLogDetailsPresenter_Factory create(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogDetailsConverter> converterProvider,
      Provider<Router> routerProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider) {
    return new ActivityLogDetailsPresenter_Factory(
        dataRelayProvider, converterProvider, routerProvider, selectedIpStoreProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller passing objects here decides for itself whether
   * they are shared or new.
   */
  public static ActivityLogDetailsPresenter newInstance(
      ActivityLogRepositoryRelay dataRelay,
      ActivityLogDetailsConverter converter,
      Router router,
      SelectedIpStore selectedIpStore) {
    return new ActivityLogDetailsPresenter(dataRelay, converter, router, selectedIpStore);
  }
}
