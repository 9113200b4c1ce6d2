package com.lorroza.android.analytics.di.component;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;
import com.google.gson.Gson;
import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.ComparisonHelper_Factory;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.GranularityHelper_Factory;
import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.business.OverviewOrderHelper_Factory;
import com.lorroza.android.analytics.business.TimeHelper_Factory;
import com.lorroza.android.analytics.business.WebsitePuller_Factory;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay_Factory;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay_Factory;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay_Factory;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvideAppManagementHelperFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesApplicationFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesApplicationInfoFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesNotificationManagerCompatFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesNotificationManagerFactory;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesAnalyticsClientFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesAuthClientFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesClientFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesCustomTypeAdaptersFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesGsonFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesHttpClientFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesOAuthClientIdFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesOkRelayInterceptorFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesPushRegistrationClientFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesRetrofitterFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesTrackingClientFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideAbandonedCartSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideAuthSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideCommerceOverviewSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideGeneralStoreSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideLoggedInStoreSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideMetaStoreSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidePopularContentSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidePurchaseFunnelSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideSettingsSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideTimePeriodSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideTrafficOverviewSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideTrafficSourcesSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesActivityLogSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesComparisonSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesConversionsSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesFilteredPurchaseFunnelSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesGeographyOverviewSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesGoogleSearchSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesGranularitySharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSiteConfigSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSitesSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSubscribersSharedPrefsFactory;
import com.lorroza.android.analytics.push.AnalyticsPushParamsProvider_Factory;
import com.lorroza.android.analytics.push.PushMessageRouter_Factory;
import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler_Factory;
import com.lorroza.android.analytics.repository.AbandonedCartRepository;
import com.lorroza.android.analytics.repository.AbandonedCartRepository_Factory;
import com.lorroza.android.analytics.repository.ActivityLogRepository;
import com.lorroza.android.analytics.repository.ActivityLogRepository_Factory;
import com.lorroza.android.analytics.repository.CommerceOverviewRepository;
import com.lorroza.android.analytics.repository.CommerceOverviewRepository_Factory;
import com.lorroza.android.analytics.repository.ConversionsRepository;
import com.lorroza.android.analytics.repository.ConversionsRepository_Factory;
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository;
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository_Factory;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository_Factory;
import com.lorroza.android.analytics.repository.PopularContentRepository;
import com.lorroza.android.analytics.repository.PopularContentRepository_Factory;
import com.lorroza.android.analytics.repository.PurchaseFunnelRepository_Factory;
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository_Factory;
import com.lorroza.android.analytics.repository.SettingsRepository_Factory;
import com.lorroza.android.analytics.repository.SitesRepository_Factory;
import com.lorroza.android.analytics.repository.SubscribersRepository_Factory;
import com.lorroza.android.analytics.repository.TrafficOverviewRepository_Factory;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository_Factory;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay_Factory;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CommerceOverviewCache;
import com.lorroza.android.analytics.store.ConversionsCache;
import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.GeographyOverviewCache;
import com.lorroza.android.analytics.store.GoogleSearchCache;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesAbandonedCartCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesActivityLogCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesAuthStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesCommerceOverviewCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesConversionsCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesGeneralDataStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesGeographyOverviewCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesGoogleSearchCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesLoggedInDataStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesMetaDataStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesMigratorFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesPopularContentCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesPurchaseFunnelCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedComparisonStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedGranularityStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSettingsCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSiteConfigDataStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSitesCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSubscribersCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesTimePeriodStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesTrafficOverviewCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesTrafficSourcesCacheFactory;
import com.lorroza.android.analytics.tracker.TrackerHelper_Factory;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.DoubleCheck;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Object graph for the whole application. Each field holds a provider, and the ones wrapped in
 * DoubleCheck hand out one shared instance for the life of this component. Two consumers asking
 * for the same type therefore see the same object and the same in-memory state.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  /**
   * These fields stay null until initialize has run. A get through any of them before that would
   * dereference null.
   */
  private Provider<AnalyticsApplication> providesApplicationProvider;

  private Provider<Gson> providesGsonProvider;

  private Provider<Map<Type, Object>> providesCustomTypeAdaptersProvider;

  private Provider<OkHttpClient> providesHttpClientProvider;

  private Provider<ClientDepot> providesClientProvider;

  private Provider<Context> provideApplicationContextProvider;

  /**
   * SharedPreferences providers are left unwrapped, so every get calls the module method again.
   * Only the store or cache built on top of each one is held once.
   */
  private Provider<SharedPreferences> provideMetaStoreSharedPrefsProvider;

  private Provider<MetaDataStore> providesMetaDataStoreProvider;

  private Provider<SharedPreferences> provideGeneralStoreSharedPrefsProvider;

  private Provider<GeneralDataStore> providesGeneralDataStoreProvider;

  private Provider<SharedPreferences> provideLoggedInStoreSharedPrefsProvider;

  private Provider<UserStore> providesLoggedInDataStoreProvider;

  private Provider<SharedPreferences> provideAuthSharedPrefsProvider;

  private Provider<AuthStore> providesAuthStoreProvider;

  private Provider<DataStoreMigrator> providesMigratorProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  private Provider<AppManagementHelper> provideAppManagementHelperProvider;

  private Provider<NotificationManagerCompat> providesNotificationManagerCompatProvider;

  private Provider<AuthenticationClient> providesAuthClientProvider;

  /**
   * One relay instance goes to every repository relay below. An auth expiry reported through any
   * of them lands on the same object.
   */
  private Provider<AuthExpiredRelay> authExpiredRelayProvider;

  private Provider<AnalyticsClient> providesAnalyticsClientProvider;

  private Provider<SharedPreferences> provideSettingsSharedPrefsProvider;

  private Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  private Provider<SharedPreferences> provideTimePeriodSharedPrefsProvider;

  private Provider<SharedPreferences> provideCommerceOverviewSharedPrefsProvider;

  private Provider<CommerceOverviewCache> providesCommerceOverviewCacheProvider;

  private Provider<SharedPreferences> providesGranularitySharedPrefsProvider;

  private Provider<GranularityHelper> granularityHelperProvider;

  private Provider<SharedPreferences> providesComparisonSharedPrefsProvider;

  private Provider<ComparisonHelper> comparisonHelperProvider;

  private Provider<CommerceOverviewRepository> commerceOverviewRepositoryProvider;

  private Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;

  private Provider<SharedPreferences> provideTrafficOverviewSharedPrefsProvider;

  private Provider<SharedPreferences> providePurchaseFunnelSharedPrefsProvider;

  private Provider<SharedPreferences> providePopularContentSharedPrefsProvider;

  private Provider<PopularContentRepository> popularContentRepositoryProvider;

  private Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;

  private Provider<SharedPreferences> provideTrafficSourcesSharedPrefsProvider;

  private Provider<SharedPreferences> provideAbandonedCartSharedPrefsProvider;

  private Provider<AbandonedCartCache> providesAbandonedCartCacheProvider;

  private Provider<AbandonedCartRepository> abandonedCartRepositoryProvider;

  private Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;

  private Provider<SharedPreferences> providesActivityLogSharedPrefsProvider;

  private Provider<ActivityLogCache> providesActivityLogCacheProvider;

  private Provider<ActivityLogRepository> activityLogRepositoryProvider;

  private Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider;

  private Provider<SharedPreferences> providesFilteredPurchaseFunnelSharedPrefsProvider;

  private Provider<FilteredPurchaseFunnelCache> providesFilteredPurchaseFunnelCacheProvider;

  private Provider<FilteredPurchaseFunnelRepository> filteredPurchaseFunnelRepositoryProvider;

  private Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private Provider<SharedPreferences> providesGeographyOverviewSharedPrefsProvider;

  private Provider<GeographyOverviewCache> providesGeographyOverviewCacheProvider;

  private Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider;

  private Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider;

  private Provider<SharedPreferences> providesConversionsSharedPrefsProvider;

  private Provider<ConversionsCache> providesConversionsCacheProvider;

  private Provider<ConversionsRepository> conversionsRepositoryProvider;

  private Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider;

  private Provider<SharedPreferences> providesGoogleSearchSharedPrefsProvider;

  private Provider<GoogleSearchCache> providesGoogleSearchCacheProvider;

  /**
   * Wires every provider without building anything. Each DoubleCheck wrapper creates its object on
   * the first get and returns that same object afterwards, with locking so concurrent first calls
   * still yield one instance. Order matters because each create call copies the field's current
   * value. A provider passed in before its own assignment has run is captured as null, and that
   * fails only later, on the first get. When adding a binding, assign it below everything it
   * depends on.
   */
  private void initialize(final ApplicationModule appModuleParam) {
    // The module passed in also backs the context, application info and app management factories.
    // Every app-level object here comes from this one module instance.
    this.providesApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(appModuleParam));
    // One Gson instance feeds the custom type adapters, the push handler and every JSON-backed
    // cache. Serialization settings therefore stay identical between writing cached data and
    // reading it back.
    this.providesGsonProvider = DoubleCheck.provider(ExternalModule_ProvidesGsonFactory.create());
    this.providesCustomTypeAdaptersProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesCustomTypeAdaptersFactory.create(providesGsonProvider));
    // The interceptor is assigned before the HTTP client because the client factory captures it.
    // Both are scoped, so all requests go through one client and one interceptor.
    this.providesOkRelayInterceptorProvider =
        DoubleCheck.provider(ExternalModule_ProvidesOkRelayInterceptorFactory.create());
    this.providesHttpClientProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesHttpClientFactory.create(providesOkRelayInterceptorProvider));
    // The client depot combines the application, the custom type adapters and the HTTP client. The
    // Retrofitter, the auth client and everything downstream of them derive from this single
    // instance.
    this.providesClientProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesClientFactory.create(
                providesApplicationProvider,
                providesCustomTypeAdaptersProvider,
                providesHttpClientProvider));
    // The tracking, push registration, analytics and app management clients are all built from
    // this one Retrofitter.
    this.providesRetrofitterProvider =
        DoubleCheck.provider(ExternalModule_ProvidesRetrofitterFactory.create(providesClientProvider));
    this.providesTrackingClientProvider =
        DoubleCheck.provider(ExternalModule_ProvidesTrackingClientFactory.create(providesRetrofitterProvider));
    // Every SharedPreferences factory below takes this provider, so it must be assigned before the
    // first of them.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(appModuleParam));
    // Unscoped: each get calls the module again. The scoped MetaDataStore wrapping it asks only
    // once, on its own first creation.
    this.provideMetaStoreSharedPrefsProvider =
        InternalModule_ProvideMetaStoreSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesMetaDataStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesMetaDataStoreFactory.create(provideMetaStoreSharedPrefsProvider));
    this.provideGeneralStoreSharedPrefsProvider =
        InternalModule_ProvideGeneralStoreSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesGeneralDataStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesGeneralDataStoreFactory.create(provideGeneralStoreSharedPrefsProvider));
    this.provideLoggedInStoreSharedPrefsProvider =
        InternalModule_ProvideLoggedInStoreSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesLoggedInDataStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesLoggedInDataStoreFactory.create(
                provideLoggedInStoreSharedPrefsProvider));
    // The auth store feeds the migrator, the push settings repository and relay, the website
    // puller, the tracker helper and every data repository below. All of them share one instance
    // and thus one view of the stored auth state.
    this.provideAuthSharedPrefsProvider =
        InternalModule_ProvideAuthSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesAuthStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesAuthStoreFactory.create(provideAuthSharedPrefsProvider));
    this.providesSiteConfigSharedPrefsProvider =
        InternalModule_ProvidesSiteConfigSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesSiteConfigDataStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSiteConfigDataStoreFactory.create(
                providesSiteConfigSharedPrefsProvider));
    // The migrator receives the same scoped store instances that TrackerHelper and
    // OverviewOrderHelper later receive. It works on the objects the rest of the app reads, not on
    // separate copies.
    this.providesMigratorProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesMigratorFactory.create(
                providesGeneralDataStoreProvider,
                providesLoggedInDataStoreProvider,
                providesAuthStoreProvider,
                providesSiteConfigDataStoreProvider));
    // Not scoped, so each get calls the module again. Its only consumer here is the scoped app
    // management helper, which requests it once.
    this.providesApplicationInfoProvider =
        ApplicationModule_ProvidesApplicationInfoFactory.create(appModuleParam);
    this.provideAppManagementHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppManagementHelperFactory.create(
                appModuleParam, providesRetrofitterProvider, providesApplicationInfoProvider));
    this.providesNotificationManagerCompatProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesNotificationManagerCompatFactory.create(provideApplicationContextProvider));
    // Both notification managers are built from the application context and passed, with Gson, to
    // the anomaly handler. The handler is scoped, so one handler serves every message the router
    // passes to it.
    this.providesNotificationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesNotificationManagerFactory.create(provideApplicationContextProvider));
    this.trafficAnomalyPushMessageHandlerProvider =
        DoubleCheck.provider(
            TrafficAnomalyPushMessageHandler_Factory.create(
                provideApplicationContextProvider,
                providesGsonProvider,
                providesNotificationManagerCompatProvider,
                providesNotificationManagerProvider));
    // The router depends only on the anomaly handler. Any further handler has to be assigned above
    // this line and passed in here.
    this.pushMessageRouterProvider =
        DoubleCheck.provider(
            PushMessageRouter_Factory.create(trafficAnomalyPushMessageHandlerProvider));
    // SitesRepository and WebsitePuller both reach the network through this auth client, which is
    // built from the shared client depot.
    this.providesAuthClientProvider =
        DoubleCheck.provider(ExternalModule_ProvidesAuthClientFactory.create(providesClientProvider));
    this.providesSitesSharedPrefsProvider =
        InternalModule_ProvidesSitesSharedPrefsFactory.create(provideApplicationContextProvider);
    // The sites cache uses the shared Gson, so data it stores is read back with the same type
    // handling.
    this.providesSitesCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSitesCacheFactory.create(
                providesSitesSharedPrefsProvider, providesGsonProvider));
    this.sitesRepositoryProvider =
        DoubleCheck.provider(
            SitesRepository_Factory.create(providesAuthClientProvider, providesSitesCacheProvider));
    this.providesPushRegistrationClientProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesPushRegistrationClientFactory.create(providesRetrofitterProvider));
    // AnalyticsPushParamsProvider is passed as a bare, unscoped factory, so each get builds a new
    // one. Because this repository is scoped, it takes exactly one.
    this.pushSettingsCompositeRepositoryProvider =
        DoubleCheck.provider(
            PushSettingsCompositeRepository_Factory.create(
                sitesRepositoryProvider,
                providesAuthStoreProvider,
                AnalyticsPushParamsProvider_Factory.create(),
                providesPushRegistrationClientProvider));
    // Assigned here, just before the push settings relay, because every relay factory from this
    // point on captures it.
    this.authExpiredRelayProvider = DoubleCheck.provider(AuthExpiredRelay_Factory.create());
    this.pushSettingsRepositoryRelayProvider =
        DoubleCheck.provider(
            PushSettingsRepositoryRelay_Factory.create(
                pushSettingsCompositeRepositoryProvider,
                providesAuthStoreProvider,
                authExpiredRelayProvider));
    this.websitePullerProvider =
        DoubleCheck.provider(
            WebsitePuller_Factory.create(providesAuthClientProvider, providesAuthStoreProvider));
    // TrackerHelper reads the meta, general, auth and logged-in stores. These are the same
    // instances the migrator holds.
    this.trackerHelperProvider =
        DoubleCheck.provider(
            TrackerHelper_Factory.create(
                providesMetaDataStoreProvider,
                providesGeneralDataStoreProvider,
                providesAuthStoreProvider,
                providesLoggedInDataStoreProvider));
    this.providesOAuthClientIdProvider =
        DoubleCheck.provider(ExternalModule_ProvidesOAuthClientIdFactory.create());
    // This analytics client is shared by the settings repository and every data repository below.
    this.providesAnalyticsClientProvider =
        DoubleCheck.provider(ExternalModule_ProvidesAnalyticsClientFactory.create(providesRetrofitterProvider));
    this.provideSettingsSharedPrefsProvider =
        InternalModule_ProvideSettingsSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesSettingsCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSettingsCacheFactory.create(
                provideSettingsSharedPrefsProvider, providesGsonProvider));
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            SettingsRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                providesSettingsCacheProvider));
    // The settings relay must be assigned before timeHelper, which takes it as a dependency.
    this.settingsRepositoryRelayProvider =
        DoubleCheck.provider(
            SettingsRepositoryRelay_Factory.create(
                settingsRepositoryProvider, authExpiredRelayProvider));
    // Uses the same logged-in, site config and general stores as the migrator, so overview order
    // reads the state the migrator holds.
    this.overviewOrderHelperProvider =
        DoubleCheck.provider(
            OverviewOrderHelper_Factory.create(
                providesLoggedInDataStoreProvider,
                providesSiteConfigDataStoreProvider,
                providesGeneralDataStoreProvider));
    this.provideTimePeriodSharedPrefsProvider =
        InternalModule_ProvideTimePeriodSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesTimePeriodStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesTimePeriodStoreFactory.create(provideTimePeriodSharedPrefsProvider));
    // The time, granularity and comparison helpers all receive this one site selection relay
    // instance.
    this.siteSelectionRelayProvider = DoubleCheck.provider(SiteSelectionRelay_Factory.create());
    // Within this method, only TimeHelper takes the time selection relay.
    this.timeSelectionRelayProvider = DoubleCheck.provider(TimeSelectionRelay_Factory.create());
    // TimeHelper goes to every data repository except the activity log one. All of them resolve
    // periods through this single instance and its time period store.
    this.timeHelperProvider =
        DoubleCheck.provider(
            TimeHelper_Factory.create(
                providesTimePeriodStoreProvider,
                siteSelectionRelayProvider,
                timeSelectionRelayProvider,
                settingsRepositoryRelayProvider));
    // Each data area below follows the same chain: SharedPreferences, then a scoped cache built
    // with the shared Gson, then a scoped repository on the analytics client and auth store, then
    // a scoped relay that also takes the auth-expired relay. A new area can copy this chain,
    // keeping each step after the ones it uses.
    this.provideCommerceOverviewSharedPrefsProvider =
        InternalModule_ProvideCommerceOverviewSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesCommerceOverviewCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesCommerceOverviewCacheFactory.create(
                provideCommerceOverviewSharedPrefsProvider, providesGsonProvider));
    this.providesGranularitySharedPrefsProvider =
        InternalModule_ProvidesGranularitySharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesSelectedGranularityStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSelectedGranularityStoreFactory.create(
                providesGranularitySharedPrefsProvider));
    // The granularity and comparison helpers are passed only to the commerce overview, traffic
    // overview and subscribers repositories.
    this.granularityHelperProvider =
        DoubleCheck.provider(
            GranularityHelper_Factory.create(
                providesSelectedGranularityStoreProvider, siteSelectionRelayProvider));
    this.providesComparisonSharedPrefsProvider =
        InternalModule_ProvidesComparisonSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesSelectedComparisonStoreProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSelectedComparisonStoreFactory.create(
                providesComparisonSharedPrefsProvider));
    this.comparisonHelperProvider =
        DoubleCheck.provider(
            ComparisonHelper_Factory.create(
                providesSelectedComparisonStoreProvider, siteSelectionRelayProvider));
    // The commerce overview repository takes both helpers in addition to time. Its relay below can
    // be built only after this assignment.
    this.commerceOverviewRepositoryProvider =
        DoubleCheck.provider(
            CommerceOverviewRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesCommerceOverviewCacheProvider,
                granularityHelperProvider,
                comparisonHelperProvider));
    this.commerceOverviewRepositoryRelayProvider =
        DoubleCheck.provider(
            CommerceOverviewRepositoryRelay_Factory.create(
                commerceOverviewRepositoryProvider, authExpiredRelayProvider));
    this.provideTrafficOverviewSharedPrefsProvider =
        InternalModule_ProvideTrafficOverviewSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesTrafficOverviewCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesTrafficOverviewCacheFactory.create(
                provideTrafficOverviewSharedPrefsProvider, providesGsonProvider));
    this.trafficOverviewRepositoryProvider =
        DoubleCheck.provider(
            TrafficOverviewRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesTrafficOverviewCacheProvider,
                granularityHelperProvider,
                comparisonHelperProvider));
    this.trafficOverviewRepositoryRelayProvider =
        DoubleCheck.provider(
            TrafficOverviewRepositoryRelay_Factory.create(
                trafficOverviewRepositoryProvider, authExpiredRelayProvider));
    this.providePurchaseFunnelSharedPrefsProvider =
        InternalModule_ProvidePurchaseFunnelSharedPrefsFactory.create(
            provideApplicationContextProvider);
    // The purchase funnel cache is scoped and is later handed to the filtered funnel repository as
    // well. Both repositories hold the same cache object.
    this.providesPurchaseFunnelCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesPurchaseFunnelCacheFactory.create(
                providePurchaseFunnelSharedPrefsProvider, providesGsonProvider));
    this.purchaseFunnelRepositoryProvider =
        DoubleCheck.provider(
            PurchaseFunnelRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesPurchaseFunnelCacheProvider));
    this.purchaseFunnelRepositoryRelayProvider =
        DoubleCheck.provider(
            PurchaseFunnelRepositoryRelay_Factory.create(
                purchaseFunnelRepositoryProvider, authExpiredRelayProvider));
    this.providePopularContentSharedPrefsProvider =
        InternalModule_ProvidePopularContentSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesPopularContentCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesPopularContentCacheFactory.create(
                providePopularContentSharedPrefsProvider, providesGsonProvider));
    this.popularContentRepositoryProvider =
        DoubleCheck.provider(
            PopularContentRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                providesPopularContentCacheProvider,
                timeHelperProvider));
    this.popularContentRepositoryRelayProvider =
        DoubleCheck.provider(
            PopularContentRepositoryRelay_Factory.create(
                popularContentRepositoryProvider, authExpiredRelayProvider));
    this.provideTrafficSourcesSharedPrefsProvider =
        InternalModule_ProvideTrafficSourcesSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesTrafficSourcesCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesTrafficSourcesCacheFactory.create(
                provideTrafficSourcesSharedPrefsProvider, providesGsonProvider));
    this.trafficSourcesRepositoryProvider =
        DoubleCheck.provider(
            TrafficSourcesRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesTrafficSourcesCacheProvider));
    this.trafficSourcesRepositoryRelayProvider =
        DoubleCheck.provider(
            TrafficSourcesRepositoryRelay_Factory.create(
                trafficSourcesRepositoryProvider, authExpiredRelayProvider));
    this.provideAbandonedCartSharedPrefsProvider =
        InternalModule_ProvideAbandonedCartSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesAbandonedCartCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesAbandonedCartCacheFactory.create(
                provideAbandonedCartSharedPrefsProvider, providesGsonProvider));
    this.abandonedCartRepositoryProvider =
        DoubleCheck.provider(
            AbandonedCartRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesAbandonedCartCacheProvider));
    this.abandonedCartRepositoryRelayProvider =
        DoubleCheck.provider(
            AbandonedCartRepositoryRelay_Factory.create(
                abandonedCartRepositoryProvider, authExpiredRelayProvider));
    this.providesActivityLogSharedPrefsProvider =
        InternalModule_ProvidesActivityLogSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesActivityLogCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesActivityLogCacheFactory.create(
                providesActivityLogSharedPrefsProvider, providesGsonProvider));
    // Unlike the other data repositories, the activity log repository takes no time helper. Only
    // the client, auth store and cache are passed.
    this.activityLogRepositoryProvider =
        DoubleCheck.provider(
            ActivityLogRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                providesActivityLogCacheProvider));
    this.activityLogRepositoryRelayProvider =
        DoubleCheck.provider(
            ActivityLogRepositoryRelay_Factory.create(
                activityLogRepositoryProvider, authExpiredRelayProvider));
    this.providesSubscribersSharedPrefsProvider =
        InternalModule_ProvidesSubscribersSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesSubscribersCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSubscribersCacheFactory.create(
                providesSubscribersSharedPrefsProvider, providesGsonProvider));
    this.subscribersRepositoryProvider =
        DoubleCheck.provider(
            SubscribersRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesSubscribersCacheProvider,
                granularityHelperProvider,
                comparisonHelperProvider));
    this.subscribersRepositoryRelayProvider =
        DoubleCheck.provider(
            SubscribersRepositoryRelay_Factory.create(
                subscribersRepositoryProvider, authExpiredRelayProvider));
    this.providesFilteredPurchaseFunnelSharedPrefsProvider =
        InternalModule_ProvidesFilteredPurchaseFunnelSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesFilteredPurchaseFunnelCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory.create(
                providesFilteredPurchaseFunnelSharedPrefsProvider, providesGsonProvider));
    // The filtered funnel repository gets the plain purchase funnel cache alongside its own.
    // Because that cache is scoped, it is the same object PurchaseFunnelRepository holds.
    this.filteredPurchaseFunnelRepositoryProvider =
        DoubleCheck.provider(
            FilteredPurchaseFunnelRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesPurchaseFunnelCacheProvider,
                providesFilteredPurchaseFunnelCacheProvider));
    this.filteredPurchaseFunnelRepositoryRelayProvider =
        DoubleCheck.provider(
            FilteredPurchaseFunnelRepositoryRelay_Factory.create(
                filteredPurchaseFunnelRepositoryProvider, authExpiredRelayProvider));
    this.providesGeographyOverviewSharedPrefsProvider =
        InternalModule_ProvidesGeographyOverviewSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesGeographyOverviewCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesGeographyOverviewCacheFactory.create(
                providesGeographyOverviewSharedPrefsProvider, providesGsonProvider));
    this.geographyOverviewRepositoryProvider =
        DoubleCheck.provider(
            GeographyOverviewRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesGeographyOverviewCacheProvider));
    this.geographyOverviewRepositoryRelayProvider =
        DoubleCheck.provider(
            GeographyOverviewRepositoryRelay_Factory.create(
                geographyOverviewRepositoryProvider, authExpiredRelayProvider));
    this.providesConversionsSharedPrefsProvider =
        InternalModule_ProvidesConversionsSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesConversionsCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesConversionsCacheFactory.create(
                providesConversionsSharedPrefsProvider, providesGsonProvider));
    this.conversionsRepositoryProvider =
        DoubleCheck.provider(
            ConversionsRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesConversionsCacheProvider));
    this.conversionsRepositoryRelayProvider =
        DoubleCheck.provider(
            ConversionsRepositoryRelay_Factory.create(
                conversionsRepositoryProvider, authExpiredRelayProvider));
    // The Google Search cache follows the same pattern as the others: per-area preferences plus
    // the shared Gson.
    this.providesGoogleSearchSharedPrefsProvider =
        InternalModule_ProvidesGoogleSearchSharedPrefsFactory.create(
            provideApplicationContextProvider);
    this.providesGoogleSearchCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesGoogleSearchCacheFactory.create(
                providesGoogleSearchSharedPrefsProvider, providesGsonProvider));
  }

}
