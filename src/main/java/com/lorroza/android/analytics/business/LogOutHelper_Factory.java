/*
 * Builds LogOutHelper for Dagger from thirteen dependencies: the auth, user, selected metric, time
 * period, granularity, comparison and site config stores, a cache helper, a tracker helper, the
 * application, a push settings relay, a ClientFactory and an AppManagementHelper. create stores
 * providers for later, get resolves all of them and calls the constructor, and newInstance takes
 * ready objects. Every parameter has a distinct type, so passing arguments in the wrong order
 * fails to compile rather than silently handing the helper the wrong store.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelper;
import com.lorroza.android.analytics.store.SelectedComparisonStore;
import com.lorroza.android.analytics.store.SelectedGranularityStore;
import com.lorroza.android.analytics.store.SelectedMetricStore;
import com.lorroza.android.analytics.store.SiteConfigStore;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.squarespaceapi.ClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutHelper_Factory implements Factory<LogOutHelper> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SelectedMetricStore> selectedMetricStoreProvider;

  private final Provider<TimePeriodStore> timePeriodStoreProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<SelectedGranularityStore> selectedGranularityStoreProvider;

  private final Provider<SelectedComparisonStore> selectedComparisonStoreProvider;

  private final Provider<SiteConfigStore> siteConfigStoreProvider;

  /**
   * Typed as AnalyticsApplication rather than Context, so LogOutHelper gets the concrete
   * application class and its component and injected fields.
   */
  private final Provider<AnalyticsApplication> applicationProvider;

  private final Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

  /**
   * ClientFactory is also injected into AnalyticsApplication. Whether LogOutHelper receives that
   * same object depends on how the binding is scoped.
   */
  private final Provider<ClientFactory> clientFactoryProvider;

  /**
   * AnalyticsApplication.onCreate calls register() on its own AppManagementHelper. Whether this
   * provider returns that very instance is decided by the binding's scope, not by this factory.
   */
  private final Provider<AppManagementHelper> appManagementHelperProvider;

  /**
   * Only assigns the thirteen providers. No dependency is created here, so an expensive or failing
   * binding is not touched until get() runs.
   */
  public LogOutHelper_Factory(Provider<AuthStore> authStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<SelectedMetricStore> selectedMetricStoreProvider,
      Provider<TimePeriodStore> timePeriodStoreProvider, Provider<CacheHelper> cacheHelperProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<SelectedGranularityStore> selectedGranularityStoreProvider,
      Provider<SelectedComparisonStore> selectedComparisonStoreProvider,
      Provider<SiteConfigStore> siteConfigStoreProvider,
      Provider<AnalyticsApplication> applicationProvider,
      Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<AppManagementHelper> appManagementHelperProvider) {
    this.authStoreProvider = authStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.selectedMetricStoreProvider = selectedMetricStoreProvider;
    this.timePeriodStoreProvider = timePeriodStoreProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.selectedGranularityStoreProvider = selectedGranularityStoreProvider;
    this.selectedComparisonStoreProvider = selectedComparisonStoreProvider;
    this.siteConfigStoreProvider = siteConfigStoreProvider;
    this.applicationProvider = applicationProvider;
    this.pushSettingsRepositoryRelayProvider = pushSettingsRepositoryRelayProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.appManagementHelperProvider = appManagementHelperProvider;
  }

  /**
   * Resolves the providers one after another in parameter order, from authStore to
   * appManagementHelper, on every call. If any provider throws, construction stops and no
   * LogOutHelper is returned. Unscoped dependencies are created fresh for each helper.
   */
  @Override
  public LogOutHelper get() {
    return new LogOutHelper(authStoreProvider.get(), userStoreProvider.get(), selectedMetricStoreProvider.get(), timePeriodStoreProvider.get(), cacheHelperProvider.get(), trackerHelperProvider.get(), selectedGranularityStoreProvider.get(), selectedComparisonStoreProvider.get(), siteConfigStoreProvider.get(), applicationProvider.get(), pushSettingsRepositoryRelayProvider.get(), clientFactoryProvider.get(), appManagementHelperProvider.get());
  }

  /**
   * Static entry point that wraps the same thirteen providers in a new factory. Argument order
   * matches the constructor.
   */
  public static LogOutHelper_Factory create(Provider<AuthStore> authStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<SelectedMetricStore> selectedMetricStoreProvider,
      Provider<TimePeriodStore> timePeriodStoreProvider, Provider<CacheHelper> cacheHelperProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<SelectedGranularityStore> selectedGranularityStoreProvider,
      Provider<SelectedComparisonStore> selectedComparisonStoreProvider,
      Provider<SiteConfigStore> siteConfigStoreProvider,
      Provider<AnalyticsApplication> applicationProvider,
      Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider,
      Provider<ClientFactory> clientFactoryProvider,
      Provider<AppManagementHelper> appManagementHelperProvider) {
    return new LogOutHelper_Factory(authStoreProvider, userStoreProvider, selectedMetricStoreProvider, timePeriodStoreProvider, cacheHelperProvider, trackerHelperProvider, selectedGranularityStoreProvider, selectedComparisonStoreProvider, siteConfigStoreProvider, applicationProvider, pushSettingsRepositoryRelayProvider, clientFactoryProvider, appManagementHelperProvider);
  }

  /**
   * Builds the helper from objects the caller already holds, bypassing every provider. The order
   * must match the LogOutHelper constructor, which the compiler checks through the distinct
   * parameter types.
   */
  public static LogOutHelper newInstance(AuthStore authStore, UserStore userStore,
      SelectedMetricStore selectedMetricStore, TimePeriodStore timePeriodStore,
      CacheHelper cacheHelper, TrackerHelper trackerHelper,
      SelectedGranularityStore selectedGranularityStore,
      SelectedComparisonStore selectedComparisonStore, SiteConfigStore siteConfigStore,
      AnalyticsApplication application, PushSettingsRepositoryRelay pushSettingsRepositoryRelay,
      ClientFactory clientFactory, AppManagementHelper appManagementHelper) {
    return new LogOutHelper(authStore, userStore, selectedMetricStore, timePeriodStore, cacheHelper, trackerHelper, selectedGranularityStore, selectedComparisonStore, siteConfigStore, application, pushSettingsRepositoryRelay, clientFactory, appManagementHelper);
  }
}
