package com.lorroza.android.analytics.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import androidx.core.app.NotificationManagerCompat;
import com.google.gson.Gson;
import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.DomainHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.push.PushMessageRouter;
import com.lorroza.android.analytics.repository.AbandonedCartRepository;
import com.lorroza.android.analytics.repository.ActivityLogRepository;
import com.lorroza.android.analytics.repository.AnomalyReportRepository;
import com.lorroza.android.analytics.repository.CommerceOverviewRepository;
import com.lorroza.android.analytics.repository.ConversionsRepository;
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository;
import com.lorroza.android.analytics.repository.GoogleSearchRepository;
import com.lorroza.android.analytics.repository.PopularContentRepository;
import com.lorroza.android.analytics.repository.ProductsRepository;
import com.lorroza.android.analytics.repository.PurchaseFunnelRepository;
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.repository.SitesRepository;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelper;
import com.lorroza.android.analytics.store.CommerceOverviewCache;
import com.lorroza.android.analytics.store.ConversionsCache;
import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.GeographyOverviewCache;
import com.lorroza.android.analytics.store.GoogleSearchCache;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.store.PopularContentCache;
import com.lorroza.android.analytics.store.ProductsCache;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;
import com.lorroza.android.analytics.store.SelectedComparisonStore;
import com.lorroza.android.analytics.store.SelectedGranularityStore;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.store.SelectedMetricStore;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.store.SiteConfigStore;
import com.lorroza.android.analytics.store.SitesCache;
import com.lorroza.android.analytics.store.SubscribersCache;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.analytics.store.TrafficOverviewCache;
import com.lorroza.android.analytics.store.TrafficSourcesCache;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter;
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter;
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter;
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter;
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils;
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.pushmessaging.api.PushRegistrationClient;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import okreplay.OkReplayInterceptor;

/**
 * Provider fields that supply the analytics repositories, converters, caches,
 * stores, clients and shared preferences used by the application component.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  /**
   * Every field holds a javax.inject.Provider rather than the object, so nothing is built until
   * get() is called. Whether repeated get() calls return one shared instance or a fresh one
   * depends on the binding's scope, not on the field. The fields are not final and start as null,
   * so calling get() through one before it has been assigned throws NullPointerException.
   */
  private Provider<AnomalyReportRepository> anomalyReportRepositoryProvider;

  private Provider<PurchaseFunnelRepository> purchaseFunnelRepositoryProvider;

  private Provider<FilteredPurchaseFunnelRepository> filteredPurchaseFunnelRepositoryProvider;

  private Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider;

  private Provider<ActivityLogRepository> activityLogRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider;

  private Provider<SitesRepository> sitesRepositoryProvider;

  private Provider<PopularContentRepository> popularContentRepositoryProvider;

  private Provider<CommerceOverviewRepository> commerceOverviewRepositoryProvider;

  private Provider<AbandonedCartRepository> abandonedCartRepositoryProvider;

  private Provider<GoogleSearchRepository> googleSearchRepositoryProvider;

  private Provider<ConversionsRepository> conversionsRepositoryProvider;

  private Provider<ProductsRepository> productsRepositoryProvider;

  private Provider<GeneralDataStore> providesGeneralDataStoreProvider;

  /**
   * get() returns a SiteConfigStore. The type, not the DataStore wording in the name, decides what
   * callers receive.
   */
  private Provider<SiteConfigStore> providesSiteConfigDataStoreProvider;

  private Provider<MetaDataStore> providesMetaDataStoreProvider;

  /**
   * get() returns a UserStore. The logged-in wording in the field name does not change the type.
   */
  private Provider<UserStore> providesLoggedInDataStoreProvider;

  private Provider<AuthStore> providesAuthStoreProvider;

  private Provider<TimePeriodStore> providesTimePeriodStoreProvider;

  private Provider<SelectedComparisonStore> providesSelectedComparisonStoreProvider;

  private Provider<SelectedMetricStore> providesSelectedMetricStoreProvider;

  private Provider<SelectedGranularityStore> providesSelectedGranularityStoreProvider;

  private Provider<SelectedIpStore> providesSelectedIpStoreProvider;

  private Provider<SitesCache> providesSitesCacheProvider;

  private Provider<TrafficOverviewCache> providesTrafficOverviewCacheProvider;

  private Provider<TrafficSourcesCache> providesTrafficSourcesCacheProvider;

  private Provider<PopularContentCache> providesPopularContentCacheProvider;

  private Provider<PurchaseFunnelCache> providesPurchaseFunnelCacheProvider;

  private Provider<SettingsCache> providesSettingsCacheProvider;

  private Provider<ConversionsCache> providesConversionsCacheProvider;

  private Provider<ActivityLogCache> providesActivityLogCacheProvider;

  private Provider<GoogleSearchCache> providesGoogleSearchCacheProvider;

  private Provider<AnomalyReportCache> providesAnomalyReportCacheProvider;

  private Provider<CommerceOverviewCache> providesCommerceOverviewCacheProvider;

  private Provider<AbandonedCartCache> providesAbandonedCartCacheProvider;

  private Provider<GeographyOverviewCache> providesGeographyOverviewCacheProvider;

  private Provider<SubscribersCache> providesSubscribersCacheProvider;

  private Provider<ProductsCache> providesProductsCacheProvider;

  private Provider<FilteredPurchaseFunnelCache> providesFilteredPurchaseFunnelCacheProvider;

  /**
   * From here down, each SharedPreferences provider has exactly the same type. The field name is
   * the only thing that tells them apart. Handing one store's or cache's preferences to another
   * compiles without complaint, but it then reads and writes the other one's keys.
   */
  private Provider<SharedPreferences> provideGeneralStoreSharedPrefsProvider;

  private Provider<SharedPreferences> provideLoggedInStoreSharedPrefsProvider;

  private Provider<SharedPreferences> provideAuthSharedPrefsProvider;

  private Provider<SharedPreferences> providesSiteConfigSharedPrefsProvider;

  private Provider<SharedPreferences> provideMetaStoreSharedPrefsProvider;

  private Provider<SharedPreferences> provideSelectedMetricSharedPrefsProvider;

  private Provider<SharedPreferences> providesComparisonSharedPrefsProvider;

  private Provider<SharedPreferences> provideTimePeriodSharedPrefsProvider;

  private Provider<SharedPreferences> providesGranularitySharedPrefsProvider;

  private Provider<SharedPreferences> providesSitesSharedPrefsProvider;

  private Provider<SharedPreferences> providesSelectedIpSharedPrefsProvider;

  private Provider<SharedPreferences> provideAbandonedCartSharedPrefsProvider;

  private Provider<SharedPreferences> providesConversionsSharedPrefsProvider;

  private Provider<SharedPreferences> provideCommerceOverviewSharedPrefsProvider;

  private Provider<SharedPreferences> providePopularContentSharedPrefsProvider;

  private Provider<SharedPreferences> providePurchaseFunnelSharedPrefsProvider;

  private Provider<SharedPreferences> providesFilteredPurchaseFunnelSharedPrefsProvider;

  private Provider<SharedPreferences> providesGeographyOverviewSharedPrefsProvider;

  private Provider<SharedPreferences> providesGoogleSearchSharedPrefsProvider;

  private Provider<SharedPreferences> provideTrafficOverviewSharedPrefsProvider;

  private Provider<SharedPreferences> provideTrafficSourcesSharedPrefsProvider;

  private Provider<SharedPreferences> provideSettingsSharedPrefsProvider;

  private Provider<SharedPreferences> providesAnomalyReportSharedPrefsProvider;

  private Provider<SharedPreferences> providesActivityLogSharedPrefsProvider;

  private Provider<SharedPreferences> providesSubscribersSharedPrefsProvider;

  private Provider<SharedPreferences> providesProductsSharedPrefsProvider;

  private Provider<DataStoreMigrator> providesMigratorProvider;

  /**
   * A built Gson instance can be used from several threads at once. An instance obtained here can
   * therefore be passed between background work and the main thread.
   */
  private Provider<Gson> providesGsonProvider;

  private Provider<PushMessageRouter> pushMessageRouterProvider;

  private Provider<AuthExpiredRelay> authExpiredRelayProvider;

  private Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  private Provider<ClientDepot> providesClientProvider;

  /**
   * get() returns an OkReplayInterceptor. The Relay spelling in the field name has no bearing on
   * the type returned.
   */
  private Provider<OkReplayInterceptor> providesOkRelayInterceptorProvider;

  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  /**
   * Despite the OAuth client id wording in the name, get() returns an EnvironmentIdProvider
   * object, not an id value. Callers go through that object for whatever value they need.
   */
  private Provider<EnvironmentIdProvider> providesOAuthClientIdProvider;

  /**
   * Card, details, single-details and shared converters for the same data are distinct types with
   * distinct providers. Swapping one for another does not compile, which keeps each screen wired
   * to its own converter.
   */
  private Provider<ProductsConverter> productsConverterProvider;

  private Provider<AnomalyReportDetailsConverter> anomalyReportDetailsConverterProvider;

  private Provider<PurchaseFunnelCardConverter> purchaseFunnelCardConverterProvider;

  private Provider<PurchaseFunnelDetailsConverter> purchaseFunnelDetailsConverterProvider;

  private Provider<PopularContentCardConverter> popularContentCardConverterProvider;

  private Provider<PopularContentDetailsConverter> popularContentDetailsConverterProvider;

  private Provider<CommerceOverviewCardConverter> commerceOverviewCardConverterProvider;

  private Provider<CommerceOverviewDetailsConverter> commerceOverviewDetailsConverterProvider;

  private Provider<AbandonedCartCardConverter> abandonedCartCardConverterProvider;

  private Provider<AbandonedCartDetailsConverter> abandonedCartDetailsConverterProvider;

  private Provider<ActivityLogCardConverter> activityLogCardConverterProvider;

  private Provider<ActivityLogDetailsConverter> activityLogDetailsConverterProvider;

  private Provider<GeographyOverviewCardConverter> geographyOverviewCardConverterProvider;

  private Provider<GeographyOverviewDetailsConverter> geographyOverviewDetailsConverterProvider;

  private Provider<GoogleSearchCardConverter> googleSearchCardConverterProvider;

  private Provider<GoogleSearchDetailsConverter> googleSearchDetailsConverterProvider;

  private Provider<GoogleSearchConversionsUtils> googleSearchConversionsUtilsProvider;

  private Provider<FormConversionsCardConverter> formConversionsCardConverterProvider;

  private Provider<ButtonConversionsCardConverter> buttonConversionsCardConverterProvider;

  private Provider<ProductsRepositoryRelay> productsRepositoryRelayProvider;

  private Provider<SiteConverter> siteConverterProvider;

  private Provider<Refresher> refresherProvider;

  private Provider<GeographyOverviewSharedConverter> geographyOverviewSharedConverterProvider;

  private Provider<IpDetailsConverter> ipDetailsConverterProvider;

  private Provider<FormConversionsSharedConverter> formConversionsSharedConverterProvider;

  private Provider<FormConversionsDetailsConverter> formConversionsDetailsConverterProvider;

  private Provider<FormConversionsSingleDetailsConverter> formConversionsSingleDetailsConverterProvider;

  private Provider<ButtonConversionsSharedConverter> buttonConversionsSharedConverterProvider;

  private Provider<ButtonConversionsDetailsConverter> buttonConversionsDetailsConverterProvider;

  private Provider<ButtonConversionsSingleDetailsConverter> buttonConversionsSingleDetailsConverterProvider;

  private Provider<DeviceTypeCardConverter> deviceTypeCardConverterProvider;

  private Provider<DeviceTypeDetailsConverter> deviceTypeDetailsConverterProvider;

  private Provider<SingleSitePushSettingsConverter> singleSitePushSettingsConverterProvider;

  private Provider<PushSettingsConverter> pushSettingsConverterProvider;

  /**
   * The date picker converters come in one shared type plus one type per period (day, week, month,
   * year, custom). Each is obtained on its own, so adding a period means adding another provider
   * here.
   */
  private Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private Provider<DatePickerDayConverter> datePickerDayConverterProvider;

  private Provider<DatePickerWeekConverter> datePickerWeekConverterProvider;

  private Provider<DatePickerMonthConverter> datePickerMonthConverterProvider;

  private Provider<DatePickerYearConverter> datePickerYearConverterProvider;

  private Provider<DatePickerCustomConverter> datePickerCustomConverterProvider;

  /**
   * Relay providers are kept apart from the repository providers of the same name prefix. A relay
   * and its repository are different types and are obtained separately.
   */
  private Provider<AnomalyReportRepositoryRelay> anomalyReportRepositoryRelayProvider;

  private Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider;

  private Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider;

  private Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider;

  private Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

  private Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  private Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;

  private Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;

  private Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;

  private Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider;

  private Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider;

  /**
   * Each API client type has its own provider. Asking for AuthenticationClient does not bring in
   * the analytics, products, tracking or push registration clients unless their own get() is
   * called.
   */
  private Provider<AuthenticationClient> providesAuthClientProvider;

  private Provider<PushRegistrationClient> providesPushRegistrationClientProvider;

  private Provider<AnalyticsClient> providesAnalyticsClientProvider;

  private Provider<ProductsClient> providesProductsClientProvider;

  private Provider<Retrofitter> providesRetrofitterProvider;

  /**
   * Bound as the concrete AnalyticsApplication type, separately from the plain Context binding.
   * Consumers that need application-specific members must ask for this one.
   */
  private Provider<AnalyticsApplication> providesApplicationProvider;

  /**
   * An OkHttpClient owns its connection pool and dispatcher. Whether get() hands out one shared
   * client or several therefore decides whether connections and threads are reused across API
   * clients.
   */
  private Provider<OkHttpClient> providesHttpClientProvider;

  private Provider<TrackingClient> providesTrackingClientProvider;

  /**
   * Helper providers are independent of one another. The order of these declarations has no effect
   * on when or in what order the helpers are built, which happens only at get().
   */
  private Provider<DomainHelper> domainHelperProvider;

  private Provider<ComparisonHelper> comparisonHelperProvider;

  private Provider<GranularityHelper> granularityHelperProvider;

  private Provider<MetricHelper> metricHelperProvider;

  private Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  private Provider<SiteHelper> siteHelperProvider;

  private Provider<LogOutHelper> logOutHelperProvider;

  private Provider<CacheHelper> cacheHelperProvider;

  private Provider<AppManagementHelper> provideAppManagementHelperProvider;

  /**
   * Keys are java.lang.reflect.Type rather than Class. A parameterized type, such as a List of a
   * particular element type, is therefore a different key from the raw List class. A lookup must
   * use an equal Type to find its entry.
   */
  private Provider<Map<Type, Object>> providesCustomTypeAdaptersProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * This second Resources provider has the same type as provideResourcesProvider just above. Only
   * the name distinguishes the two, so swapping one for the other still compiles.
   */
  private Provider<Resources> provideResourcesProvider2;

  /**
   * Typed only as Context, so nothing in the type marks it as the application context. Code that
   * needs that guarantee relies on this particular binding being the one it receives.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * The platform NotificationManager and the AndroidX NotificationManagerCompat below are separate
   * bindings. Holding one does not give the other, and the compat class routes its calls according
   * to the device's API level.
   */
  private Provider<NotificationManager> providesNotificationManagerProvider;

  private Provider<NotificationManagerCompat> providesNotificationManagerCompatProvider;
}
