/*
 * Builds IpDetailsPresenter objects behind Dagger's Factory interface from four providers: the
 * activity-log relay, the converter, the activity-log repository and the selected-IP store. The
 * constructor only stores the providers. Each get() call pulls one value from every provider into
 * a new presenter, and newInstance() does the same from values the caller already holds.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details;

import com.lorroza.android.analytics.repository.ActivityLogRepository;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpDetailsPresenter_Factory implements Factory<IpDetailsPresenter> {
  private final Provider<ActivityLogRepositoryRelay> dataRelayProvider;

  private final Provider<IpDetailsConverter> converterProvider;

  private final Provider<ActivityLogRepository> activityLogRepositoryProvider;

  private final Provider<SelectedIpStore> selectedIpStoreProvider;

  /**
   * Only assigns fields, so building the factory resolves no dependency, and a failing provider is
   * not noticed until get() runs.
   */
  public IpDetailsPresenter_Factory(Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<IpDetailsConverter> converterProvider,
      Provider<ActivityLogRepository> activityLogRepositoryProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.activityLogRepositoryProvider = activityLogRepositoryProvider;
    this.selectedIpStoreProvider = selectedIpStoreProvider;
  }

  @Override
  public IpDetailsPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order of
    // the constructor's parameters, and a new presenter is built on every call.
    return new IpDetailsPresenter(dataRelayProvider.get(), converterProvider.get(), activityLogRepositoryProvider.get(), selectedIpStoreProvider.get());
  }

  public static IpDetailsPresenter_Factory create(Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<IpDetailsConverter> converterProvider,
      Provider<ActivityLogRepository> activityLogRepositoryProvider,
      Provider<SelectedIpStore> selectedIpStoreProvider) {
    return new IpDetailsPresenter_Factory(dataRelayProvider, converterProvider, activityLogRepositoryProvider, selectedIpStoreProvider);
  }

  /**
   * Uses no providers, so the caller must pass the four dependencies in the same order get() uses.
   */
  public static IpDetailsPresenter newInstance(ActivityLogRepositoryRelay dataRelay,
      IpDetailsConverter converter, ActivityLogRepository activityLogRepository,
      SelectedIpStore selectedIpStore) {
    return new IpDetailsPresenter(dataRelay, converter, activityLogRepository, selectedIpStore);
  }
}
