/*
 * Assembles the app's Dagger object graph at three levels: one application component built from an
 * ApplicationModule, an activity component made on each call to plus(ActivityModule), and a view
 * component made on each plain plus() of an activity component. The constructor wires the
 * application providers in two passes, initialize and then initialize2. Each factory create call
 * captures the provider fields it is handed at that moment, so a field must be assigned above the
 * line that passes it on. Most bindings are wrapped in DoubleCheck and exist once per application
 * component. Presenters, Routers, toolbar date converters and details animators are built fresh on
 * every injection.
 */
package com.lorroza.android.analytics.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.AnalyticsApplication_MembersInjector;
import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.ComparisonHelper_Factory;
import com.lorroza.android.analytics.business.DomainHelper;
import com.lorroza.android.analytics.business.DomainHelper_Factory;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.GranularityHelper_Factory;
import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.business.LogOutHelper_Factory;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.MetricHelper_Factory;
import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.business.OverviewOrderHelper_Factory;
import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.business.SiteHelper_Factory;
import com.lorroza.android.analytics.business.TestDeviceChecker;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.business.TimeHelper_Factory;
import com.lorroza.android.analytics.business.WebsitePuller;
import com.lorroza.android.analytics.business.WebsitePuller_Factory;
import com.lorroza.android.analytics.business.ZendeskFactory;
import com.lorroza.android.analytics.business.feedback.FeedbackZendeskHelper;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay_Factory;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay_Factory;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay_Factory;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvideAppManagementHelperFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvideResourcesFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesApplicationFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesApplicationInfoFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesDeviceInfoFactory;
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
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesProductsClientFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesPushRegistrationClientFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesRetrofitterFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesTrackingClientFactory;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.internal.StringResolver_Factory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideAbandonedCartSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideAuthSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideCommerceOverviewSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideGeneralStoreSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideLoggedInStoreSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideMetaStoreSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidePopularContentSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidePurchaseFunnelSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideResourcesFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideSelectedMetricSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideSettingsSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideTimePeriodSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideTrafficOverviewSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideTrafficSourcesSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesActivityLogSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesAnomalyReportSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesComparisonSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesConversionsSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesFilteredPurchaseFunnelSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesGeographyOverviewSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesGoogleSearchSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesGranularitySharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesProductsSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSelectedIpSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSiteConfigSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSitesSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSubscribersSharedPrefsFactory;
import com.lorroza.android.analytics.push.AnalyticsFcmListenerService;
import com.lorroza.android.analytics.push.AnalyticsFcmListenerService_MembersInjector;
import com.lorroza.android.analytics.push.AnalyticsPushParamsProvider_Factory;
import com.lorroza.android.analytics.push.PushMessageRouter;
import com.lorroza.android.analytics.push.PushMessageRouter_Factory;
import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler;
import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler_Factory;
import com.lorroza.android.analytics.repository.AbandonedCartRepository;
import com.lorroza.android.analytics.repository.AbandonedCartRepository_Factory;
import com.lorroza.android.analytics.repository.ActivityLogRepository;
import com.lorroza.android.analytics.repository.ActivityLogRepository_Factory;
import com.lorroza.android.analytics.repository.AnomalyReportRepository;
import com.lorroza.android.analytics.repository.AnomalyReportRepository_Factory;
import com.lorroza.android.analytics.repository.CommerceOverviewRepository;
import com.lorroza.android.analytics.repository.CommerceOverviewRepository_Factory;
import com.lorroza.android.analytics.repository.ConversionsRepository;
import com.lorroza.android.analytics.repository.ConversionsRepository_Factory;
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository;
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository_Factory;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository_Factory;
import com.lorroza.android.analytics.repository.GoogleSearchRepository;
import com.lorroza.android.analytics.repository.GoogleSearchRepository_Factory;
import com.lorroza.android.analytics.repository.PopularContentRepository;
import com.lorroza.android.analytics.repository.PopularContentRepository_Factory;
import com.lorroza.android.analytics.repository.ProductsRepository;
import com.lorroza.android.analytics.repository.ProductsRepository_Factory;
import com.lorroza.android.analytics.repository.PurchaseFunnelRepository;
import com.lorroza.android.analytics.repository.PurchaseFunnelRepository_Factory;
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository;
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository_Factory;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.repository.SettingsRepository_Factory;
import com.lorroza.android.analytics.repository.SitesRepository;
import com.lorroza.android.analytics.repository.SitesRepository_Factory;
import com.lorroza.android.analytics.repository.SubscribersRepository;
import com.lorroza.android.analytics.repository.SubscribersRepository_Factory;
import com.lorroza.android.analytics.repository.TrafficOverviewRepository;
import com.lorroza.android.analytics.repository.TrafficOverviewRepository_Factory;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository_Factory;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.Refresher_Factory;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay_Factory;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelper;
import com.lorroza.android.analytics.store.CacheHelper_Factory;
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
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesAbandonedCartCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesActivityLogCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesAnomalyReportCacheFactory;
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
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesProductsCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesPurchaseFunnelCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedComparisonStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedGranularityStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedIpStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedMetricStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSettingsCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSiteConfigDataStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSitesCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSubscribersCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesTimePeriodStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesTrafficOverviewCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesTrafficSourcesCacheFactory;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.tracker.TrackerHelper_Factory;
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.BaseActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity;
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity;
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.DeviceTypeDetailsActivity;
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity;
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.OverviewActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ProductsActivity;
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity;
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.StartupActivity;
import com.lorroza.android.analytics.ui.activities.StartupActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity_MembersInjector;
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyFeedbackConverter;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter;
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter;
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.BubbleFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerSharedConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter;
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils;
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter;
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter;
import com.lorroza.android.analytics.ui.module.ActivityModule;
import com.lorroza.android.analytics.ui.module.ActivityModule_ProvideActionRouterFactory;
import com.lorroza.android.analytics.ui.module.ActivityModule_ProvidesActivityFactory;
import com.lorroza.android.analytics.ui.module.ActivityModule_ProvidesParamsFactory;
import com.lorroza.android.analytics.ui.mvp.presenter.AnomalyFeedbackPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.AppFeedbackPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.ConnectedAccountsHelperFactory;
import com.lorroza.android.analytics.ui.mvp.presenter.DeepLinkPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.GoogleSearchAuthPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.NoPermissionsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.ProductsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.RefresherPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.SettingsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.WelcomeActivityPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerCustomPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerDayPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerMonthPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerWeekPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerYearPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.TabbedDatePickerPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.AbandonedCartDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.ActivityLogDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.AnomalyReportDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.ButtonConversionsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.CommerceOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.DeviceTypeDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsSingleDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.GeographyOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.GoogleSearchDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.IpDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.PopularContentDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.PurchaseFunnelDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.SubscribersDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TopProductsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficSourcesDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.AbandonedCartCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ActivityLogCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ButtonConversionsCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.CommerceOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.DeviceTypeCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.FormConversionsCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.GeographyOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.GoogleSearchCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewActivityPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewListPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PopularContentCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PurchaseFunnelCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.RmaCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.SubscribersCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TopProductsCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficSourcesCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.push.PushSettingsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.push.SingleSitePushSettingsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.push.TrafficAlertsPromoPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.sitelist.SitesListPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ActivityLogToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.DetailsToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.OverviewToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ProductsToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.SitesToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.TableToolbarPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;
import com.lorroza.android.analytics.ui.util.StrikeThroughTextFormatter_Factory;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView_MembersInjector;
import com.lorroza.android.analytics.ui.views.AppFeedbackView;
import com.lorroza.android.analytics.ui.views.AppFeedbackView_MembersInjector;
import com.lorroza.android.analytics.ui.views.NoPermissionView;
import com.lorroza.android.analytics.ui.views.NoPermissionView_MembersInjector;
import com.lorroza.android.analytics.ui.views.OverviewListView;
import com.lorroza.android.analytics.ui.views.OverviewListView_MembersInjector;
import com.lorroza.android.analytics.ui.views.ProductsView;
import com.lorroza.android.analytics.ui.views.ProductsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.RefresherLayout;
import com.lorroza.android.analytics.ui.views.RefresherLayout_MembersInjector;
import com.lorroza.android.analytics.ui.views.SettingsView;
import com.lorroza.android.analytics.ui.views.SettingsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.SitesListView;
import com.lorroza.android.analytics.ui.views.SitesListView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView;
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.BaseOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView;
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView;
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView;
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.RmaCardView;
import com.lorroza.android.analytics.ui.views.card.RmaCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView;
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog;
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView;
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.DetailsViewAnimator;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView;
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView;
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView;
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView_MembersInjector;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView_MembersInjector;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.pushmessaging.api.PushRegistrationClient;
import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.ClientFactory;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.inventory.ProductsClient;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import okreplay.OkReplayInterceptor;

/**
 * Provider fields that supply the analytics repositories, converters, caches,
 * stores, clients and shared preferences used by the application component.
 *
 * Holds one Provider per injectable type. The provider fields are not final, so each stays null
 * until it is assigned. Anything that reads one must run after that assignment.
 *
 * Object graph for the whole application. Each field holds a provider, and the ones wrapped in
 * DoubleCheck hand out one shared instance for the life of this component. Two consumers asking
 * for the same type therefore see the same object and the same in-memory state.
 *
 * Holds one Provider per binding and wires them in the initialize methods. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards, so
 * these single instances last as long as this component instance.
 *
 * Application-wide object graph with one provider field per binding. Activity graphs are built
 * through plus(ActivityModule) as inner objects, so all of them read their application-level
 * bindings from this same component instance.
 *
 * Holds one Provider per shared dependency. The nested activity and view classes read these fields
 * directly, so every get() below resolves against this component's bindings. Each field must be
 * assigned before any inject or presenter method runs, or get() throws a NullPointerException.
 *
 * Implements AnalyticsApplicationComponent by holding one javax.inject.Provider per
 * application-level binding. Each presenter factory below calls get() on these providers each time
 * it runs. Whether a call returns a shared instance or a new one depends on how that provider was
 * built, not on this class.
 *
 * Every field is a javax.inject.Provider, and the getters below call get() each time they build a
 * presenter. Whether two presenters share a dependency therefore depends on the provider, not on
 * these getters. The fields must be assigned before any view component builds a presenter, or
 * get() is called on null.
 *
 * Generated component. Its view component pushes presenters, the action router and
 * details animators into the views it is asked to inject.
 *
 * This is the application-wide object graph built from a single ApplicationModule. Activity and
 * view scopes are nested inner classes, so a view's dependencies resolve through its activity
 * component and then this one.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  /**
   * Kept after construction because ActivityComponentImpl calls the static module methods for
   * application info and device info on it directly each time it builds its feedback factory.
   * Those values do not pass through any provider field, so they are not cached by this component.
   */
  private final ApplicationModule applicationModule;

  /**
   * Assigned near the end of initialize2 from the analytics client, the auth store and the anomaly
   * report cache. Unlike most repositories here it takes no TimeHelper. Its only consumer is
   * anomalyReportRepositoryRelayProvider, which wraps it together with the shared auth-expired
   * relay.
   */
  private Provider<AnomalyReportRepository> anomalyReportRepositoryProvider;

  /**
   * Read only through purchaseFunnelRepositoryRelayProvider. The purchase funnel cache it is built
   * on is also handed to the filtered purchase funnel repository, so both repositories hold the
   * same cached cache object and see each other's writes to it.
   */
  private Provider<PurchaseFunnelRepository> purchaseFunnelRepositoryProvider;

  /**
   * Built from two caches, the plain purchase funnel cache and the filtered one. The filtered
   * cache also goes straight into PurchaseFunnelDetailsConverter, ProductsConverter,
   * PurchaseFunnelDetailsPresenter, ProductsPresenter and CacheHelper, so all of them share one
   * filtered cache instance with this repository.
   */
  private Provider<FilteredPurchaseFunnelRepository> filteredPurchaseFunnelRepositoryProvider;

  /**
   * GeographyOverviewDetailsPresenter receives this repository directly as well as its relay.
   * Every other geography consumer reaches the data only through
   * geographyOverviewRepositoryRelayProvider.
   */
  private Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider;

  /**
   * Built from the analytics client, the auth store and its cache only, with no TimeHelper,
   * granularity or comparison input. IpDetailsPresenter reads this repository directly next to
   * activityLogRepositoryRelayProvider.
   */
  private Provider<ActivityLogRepository> activityLogRepositoryProvider;

  /**
   * Many card and details converters read this repository directly, among them the commerce,
   * traffic overview, traffic sources, device type, top products and subscribers details
   * converters. Presenters, TimeHelper and the Refresher go through
   * settingsRepositoryRelayProvider instead. Both paths end at the same cached repository object.
   */
  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Combines the sites repository, the auth store, a push params object made inline by
   * AnalyticsPushParamsProvider_Factory, and the push registration client. Its only consumer is
   * pushSettingsRepositoryRelayProvider.
   */
  private Provider<PushSettingsCompositeRepository> pushSettingsCompositeRepositoryProvider;

  /**
   * One cached instance feeds both the composite push settings repository and
   * sitesRepositoryRelayProvider, so push settings and the sites list work over the same
   * repository and its sites cache.
   */
  private Provider<SitesRepository> sitesRepositoryProvider;

  private Provider<PopularContentRepository> popularContentRepositoryProvider;

  /**
   * Also the data source for the top products card and details presenters, which read
   * commerceOverviewRepositoryRelayProvider. No separate top products repository exists in this
   * graph.
   */
  private Provider<CommerceOverviewRepository> commerceOverviewRepositoryProvider;

  private Provider<AbandonedCartRepository> abandonedCartRepositoryProvider;

  /**
   * Assigned as the first line of initialize2, because the search cache it is built on is the last
   * binding that initialize sets.
   */
  private Provider<GoogleSearchRepository> googleSearchRepositoryProvider;

  /**
   * One repository serves both form and button conversions. Their card, details and single-details
   * presenters all read conversionsRepositoryRelayProvider.
   */
  private Provider<ConversionsRepository> conversionsRepositoryProvider;

  /**
   * Built on the products client, not on the analytics client the other data repositories use. Its
   * relay is not among the relays handed to the Refresher.
   */
  private Provider<ProductsRepository> productsRepositoryProvider;

  /**
   * Injected into every activity except StartupActivity through BaseActivity_MembersInjector, and
   * also read by the migrator, TrackerHelper, OverviewOrderHelper, the feedback helper and the
   * overview list, settings and Rma card presenters. DoubleCheck keeps all of them on one store.
   */
  private Provider<GeneralDataStore> providesGeneralDataStoreProvider;

  /**
   * Read by the migrator, OverviewOrderHelper and LogOutHelper. Its SharedPreferences binding is
   * unscoped, but this store is cached, so the preferences are asked for only when the store is
   * first created.
   */
  private Provider<SiteConfigStore> providesSiteConfigDataStoreProvider;

  /**
   * Created during application injection, since injectAnalyticsApplication asks for it directly.
   * TrackerHelper receives the same instance.
   */
  private Provider<MetaDataStore> providesMetaDataStoreProvider;

  /**
   * Typed as UserStore. It is the most widely shared store here: the migrator, TrackerHelper,
   * OverviewOrderHelper, LogOutHelper, SiteHelper, SiteConverter, the feedback factory and many
   * presenters all get this one instance. A value written through one consumer is therefore
   * visible to the others.
   */
  private Provider<UserStore> providesLoggedInDataStoreProvider;

  /**
   * Passed to every data repository, the push settings relay, the composite push repository,
   * WebsitePuller, TrackerHelper, LogOutHelper, the feedback factory and several presenters.
   * StartupActivity receives it as a field directly.
   */
  private Provider<AuthStore> providesAuthStoreProvider;

  /**
   * Only TimeHelper and LogOutHelper receive this store. Other code sees the chosen time period
   * through TimeHelper.
   */
  private Provider<TimePeriodStore> providesTimePeriodStoreProvider;

  /**
   * Wrapped by ComparisonHelper together with the shared site selection relay. Besides that
   * helper, only LogOutHelper takes the store itself.
   */
  private Provider<SelectedComparisonStore> providesSelectedComparisonStoreProvider;

  /**
   * Assigned in initialize2 just before LogOutHelper and MetricHelper, which capture it when they
   * are wired. MetricHelper combines it with the site selection relay, and LogOutHelper is its
   * only other consumer.
   */
  private Provider<SelectedMetricStore> providesSelectedMetricStoreProvider;

  /**
   * Wrapped by GranularityHelper with the site selection relay. LogOutHelper is the only other
   * consumer of the store itself.
   */
  private Provider<SelectedGranularityStore> providesSelectedGranularityStoreProvider;

  /**
   * Shared by IpDetailsConverter, IpDetailsPresenter and ActivityLogDetailsPresenter, so all three
   * work on one store instance.
   */
  private Provider<SelectedIpStore> providesSelectedIpStoreProvider;

  /**
   * Each cache from here down is built from its own SharedPreferences binding plus the shared Gson
   * instance. Every one of these sixteen cache providers is handed to CacheHelper in initialize2.
   */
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
   * The SharedPreferences providers from here down are not wrapped in DoubleCheck, so each get()
   * calls the InternalModule method again with the application context. Each one has a single
   * consumer, the cached store or cache built on it, which calls get() when it is created.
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

  /**
   * Built from four stores: general, logged-in, auth and site config. injectAnalyticsApplication
   * requests it, so creating the migrator also creates those four stores and reads their
   * preferences.
   */
  private Provider<DataStoreMigrator> providesMigratorProvider;

  /**
   * One Gson instance feeds the custom type adapter map, every cache, the traffic anomaly push
   * handler and each new AnomalyFeedbackConverter.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Depends only on the traffic anomaly push handler. It is first created when the push listener
   * service is injected.
   */
  private Provider<PushMessageRouter> pushMessageRouterProvider;

  /**
   * Has no dependencies. It is passed into every repository relay built in this class and into
   * OverviewActivityPresenter, so all of them hold one relay object.
   */
  private Provider<AuthExpiredRelay> authExpiredRelayProvider;

  /**
   * One instance, shared by TimeHelper, GranularityHelper, ComparisonHelper, MetricHelper and
   * SitesListPresenter.
   */
  private Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  /**
   * Besides the Retrofitter and the auth client, this same client factory is read by DomainHelper,
   * LogOutHelper, the application, WelcomeActivity and the search auth presenter.
   */
  private Provider<ClientFactory> providesClientProvider;

  /**
   * Its only consumer is the HTTP client binding.
   */
  private Provider<OkReplayInterceptor> providesOkRelayInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module method again. Its only consumer is
   * the app management helper. The activity component's feedback factory calls the static module
   * method instead of this field.
   */
  private Provider<ApplicationInfo> providesApplicationInfoProvider;

  /**
   * Typed as EnvironmentIdProvider. It is injected only into WelcomeActivity.
   */
  private Provider<EnvironmentIdProvider> providesOAuthClientIdProvider;

  /**
   * Its factory is given a strike-through formatter factory created inline. Because the converter
   * itself is cached, it keeps the formatter it received when it was first created.
   */
  private Provider<ProductsConverter> productsConverterProvider;

  /**
   * Every converter field from here down is wrapped in DoubleCheck. Card and details presenters
   * are new on each injection, but they reuse one converter instance per type.
   */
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

  /**
   * Built on StringResolver. The search card converter and the search details converter both
   * receive this one instance.
   */
  private Provider<GoogleSearchConversionsUtils> googleSearchConversionsUtilsProvider;

  private Provider<FormConversionsCardConverter> formConversionsCardConverterProvider;

  private Provider<ButtonConversionsCardConverter> buttonConversionsCardConverterProvider;

  /**
   * Read by ProductsPresenter and ProductsToolbarPresenter, which share the relay.
   */
  private Provider<ProductsRepositoryRelay> productsRepositoryRelayProvider;

  /**
   * Needs SiteHelper, which in turn needs DomainHelper and the client factory. SitesListPresenter
   * is its only consumer.
   */
  private Provider<SiteConverter> siteConverterProvider;

  /**
   * Receives the settings relay, OverviewOrderHelper and twelve data relays. It is shared by the
   * overview activity, deep link, sites list, overview toolbar, details toolbar, table toolbar,
   * refresher layout, traffic sources details and geography details presenters.
   */
  private Provider<Refresher> refresherProvider;

  /**
   * One instance, shared by the geography card converter and the geography details converter.
   */
  private Provider<GeographyOverviewSharedConverter> geographyOverviewSharedConverterProvider;

  private Provider<IpDetailsConverter> ipDetailsConverterProvider;

  /**
   * Built on StringResolver and shared by the form conversions card and details converters.
   */
  private Provider<FormConversionsSharedConverter> formConversionsSharedConverterProvider;

  private Provider<FormConversionsDetailsConverter> formConversionsDetailsConverterProvider;

  private Provider<FormConversionsSingleDetailsConverter> formConversionsSingleDetailsConverterProvider;

  /**
   * Built on StringResolver and shared by the button conversions card and details converters.
   */
  private Provider<ButtonConversionsSharedConverter> buttonConversionsSharedConverterProvider;

  private Provider<ButtonConversionsDetailsConverter> buttonConversionsDetailsConverterProvider;

  private Provider<ButtonConversionsSingleDetailsConverter> buttonConversionsSingleDetailsConverterProvider;

  private Provider<DeviceTypeCardConverter> deviceTypeCardConverterProvider;

  private Provider<DeviceTypeDetailsConverter> deviceTypeDetailsConverterProvider;

  private Provider<SingleSitePushSettingsConverter> singleSitePushSettingsConverterProvider;

  private Provider<PushSettingsConverter> pushSettingsConverterProvider;

  /**
   * Has no dependencies. The day, week, month, year and custom date picker converters all receive
   * this one instance.
   */
  private Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;

  private Provider<DatePickerDayConverter> datePickerDayConverterProvider;

  private Provider<DatePickerWeekConverter> datePickerWeekConverterProvider;

  private Provider<DatePickerMonthConverter> datePickerMonthConverterProvider;

  private Provider<DatePickerYearConverter> datePickerYearConverterProvider;

  private Provider<DatePickerCustomConverter> datePickerCustomConverterProvider;

  /**
   * Consumed only by AnomalyReportDetailsPresenter. It is not among the relays given to the
   * Refresher.
   */
  private Provider<AnomalyReportRepositoryRelay> anomalyReportRepositoryRelayProvider;

  private Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider;

  private Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider;

  private Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider;

  /**
   * Built from the composite push settings repository, the auth store and the auth-expired relay.
   * It is injected into the push listener service and also given to LogOutHelper,
   * SingleSitePushSettingsPresenter and TrafficAlertsPromoPresenter.
   */
  private Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

  /**
   * TimeHelper takes this relay, and most repositories take TimeHelper. This relay must therefore
   * be assigned before timeHelperProvider in initialize.
   */
  private Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  private Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;

  private Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;

  private Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;

  private Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider;

  private Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider;

  private Provider<AuthenticationClient> providesAuthClientProvider;

  /**
   * Built from the Retrofitter. The composite push settings repository is its only consumer.
   */
  private Provider<PushRegistrationClient> providesPushRegistrationClientProvider;

  /**
   * Built from the Retrofitter and passed into every data repository except two: the products
   * repository uses the products client, and the sites repository uses the auth client.
   */
  private Provider<AnalyticsClient> providesAnalyticsClientProvider;

  private Provider<ProductsClient> providesProductsClientProvider;

  /**
   * Built from the client factory. The tracking, push registration, analytics and products clients
   * and the app management helper all derive from this one instance.
   */
  private Provider<Retrofitter> providesRetrofitterProvider;

  /**
   * Bound as the concrete AnalyticsApplication type, separately from the plain Context binding.
   * Consumers that need application-specific members must ask for this one.
   *
   * These fields stay null until initialize has run. A get through any of them before that would
   * dereference null.
   */
  private Provider<AnalyticsApplication> providesApplicationProvider;

  /**
   * Built on the replay interceptor provider. The client factory is its only consumer.
   */
  private Provider<OkHttpClient> providesHttpClientProvider;

  /**
   * Requested first in injectAnalyticsApplication. That request creates the chain beneath it: the
   * Retrofitter, the client factory, the application binding, the type adapter map, Gson, the HTTP
   * client and the interceptor.
   */
  private Provider<TrackingClient> providesTrackingClientProvider;

  /**
   * Depends only on the client factory. SiteHelper is its only consumer.
   */
  private Provider<DomainHelper> domainHelperProvider;

  /**
   * Wired in initialize before the commerce overview, traffic overview and subscribers
   * repositories, the three repositories that take it. Several details presenters also receive it
   * directly.
   */
  private Provider<ComparisonHelper> comparisonHelperProvider;

  /**
   * Like ComparisonHelper, it is passed to the commerce overview, traffic overview and subscribers
   * repositories, and to the matching details presenters.
   */
  private Provider<GranularityHelper> granularityHelperProvider;

  /**
   * Assigned in initialize2 from the selected metric store and the site selection relay. It is
   * handed to many card and details converters and to several details presenters.
   */
  private Provider<MetricHelper> metricHelperProvider;

  /**
   * Reads the logged-in, site config and general stores. It is used by the Refresher, the traffic
   * sources details converter and OverviewListPresenter.
   */
  private Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  /**
   * Used by SiteConverter, PopularContentDetailsPresenter and the anomaly report details
   * converter.
   */
  private Provider<SiteHelper> siteHelperProvider;

  /**
   * Takes thirteen dependencies, among them the stores, CacheHelper, TrackerHelper, the push
   * settings relay, the client factory and the app management helper. StartupActivity and the
   * overview activity, sites list, settings, no-permissions and sites toolbar presenters share
   * this one instance.
   */
  private Provider<LogOutHelper> logOutHelperProvider;

  /**
   * Takes all sixteen caches. LogOutHelper and DeepLinkPresenter are its consumers.
   */
  private Provider<CacheHelper> cacheHelperProvider;

  /**
   * Built from the module, the Retrofitter and the unscoped application info provider. Because
   * this helper is cached, application info is requested once for it.
   */
  private Provider<AppManagementHelper> provideAppManagementHelperProvider;

  /**
   * A map keyed by java.lang.reflect.Type, built from the shared Gson and handed to the client
   * factory.
   */
  private Provider<Map<Type, Object>> providesCustomTypeAdaptersProvider;

  /**
   * Assigned in initialize2. getStringResolver and stringResolverProvider are its only readers, so
   * both work only after the constructor has finished.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * This second Resources provider has the same type as provideResourcesProvider just above. Only
   * the name distinguishes the two, so swapping one for the other still compiles.
   *
   * This is a second Resources binding, separate from provideResourcesProvider. That one comes
   * from ApplicationModule, and this one comes from InternalModule through the application
   * context. Each is its own lazily created instance, and a consumer gets whichever field it is
   * handed.
   */
  private Provider<Resources> provideResourcesProvider2;

  /**
   * DoubleCheck over the module's context. Every SharedPreferences binding reads it, as do both
   * notification managers, the anomaly push handler, the second Resources binding,
   * TestDeviceChecker and the feedback factory.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Both notification manager bindings go only to TrafficAnomalyPushMessageHandler.
   */
  private Provider<NotificationManager> providesNotificationManagerProvider;

  private Provider<NotificationManagerCompat> providesNotificationManagerCompatProvider;

  /**
   * Used by DeepLinkPresenter, SitesListPresenter and PushSettingsPresenter.
   */
  private Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

  /**
   * Shared by TimeHelper, by the overview, details and table toolbar presenters, and by the five
   * date picker tab presenters.
   */
  private Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  /**
   * Built from the auth client and the auth store. Only WelcomeActivityPresenter receives it.
   */
  private Provider<WebsitePuller> websitePullerProvider;

  private Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider;

  private Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new StringResolver over the same cached
   * Resources. Each cached converter that takes it gets its own resolver when that converter is
   * first created.
   */
  private Provider<StringResolver> stringResolverProvider;

  /**
   * Central shared dependency. Most data repositories take it, as do the abandoned cart,
   * subscribers, traffic overview details, commerce details and date picker converters, the
   * toolbar and date picker presenters, and each toolbar date converter.
   */
  private Provider<TimeHelper> timeHelperProvider;

  private Provider<TrafficOverviewDetailsConverter> trafficOverviewDetailsConverterProvider;

  private Provider<TrafficOverviewCardConverter> trafficOverviewCardConverterProvider;

  private Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider;

  private Provider<SubscribersRepository> subscribersRepositoryProvider;

  private Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider;

  private Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider;

  private Provider<SubscribersCardConverter> subscribersCardConverterProvider;

  private Provider<TrafficSourcesCardConverter> trafficSourcesCardConverterProvider;

  private Provider<SubscribersDetailsConverter> subscribersDetailsConverterProvider;

  private Provider<TrafficSourcesDetailsConverter> trafficSourcesDetailsConverterProvider;

  private Provider<TopProductsCardConverter> topProductsCardConverterProvider;

  private Provider<TopProductsDetailsConverter> topProductsDetailsConverterProvider;

  /**
   * Reads the meta, general, auth and logged-in stores. It is shared by LogOutHelper,
   * WelcomeActivityPresenter, DeepLinkPresenter and SitesListPresenter.
   */
  private Provider<TrackerHelper> trackerHelperProvider;

  /**
   * Needs the application context, Gson and both notification managers. PushMessageRouter is its
   * only consumer.
   */
  private Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider;

  /**
   * The constructor is private, so a component is made only through Builder.build().
   */
  private DaggerAnalyticsApplicationComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    // initialize has to run before initialize2. The second pass hands fields set in the first,
    // such as providesAnalyticsClientProvider, timeHelperProvider and the search cache provider,
    // to new factories. Swapping the two calls would give those factories fields that are still
    // null.
    initialize(applicationModule);
    initialize2(applicationModule);
  }

  /**
   * Entry point. Call applicationModule(...) and then build(); build() fails if no module was set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new StringResolver on every call from the ApplicationModule Resources binding,
   * without using stringResolverProvider. Its only caller is getToolbarDateConverter, so every
   * toolbar date converter gets its own resolver.
   */
  private StringResolver getStringResolver() {
    return new StringResolver(provideResourcesProvider.get());
  }

  /**
   * First wiring pass. Each factory create call stores the provider objects it is given right
   * away, so any field passed here must already be assigned above; moving an assignment below its
   * first use leaves a factory holding null, which fails only on a later get(). No get() is called
   * in this pass, so no object is created yet.
   */
  private void initialize(final ApplicationModule appModuleParam) {
    // Assigned first because the client factory below captures it, and LogOutHelper captures it
    // later in initialize2.
    this.providesApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(appModuleParam));
    // Gson has no dependencies. It is set before the type adapter map and every cache that capture
    // it.
    this.providesGsonProvider = DoubleCheck.provider(ExternalModule_ProvidesGsonFactory.create());
    this.providesCustomTypeAdaptersProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesCustomTypeAdaptersFactory.create(providesGsonProvider));
    this.providesOkRelayInterceptorProvider =
        DoubleCheck.provider(ExternalModule_ProvidesOkRelayInterceptorFactory.create());
    // The interceptor is assigned on the line above, because this factory captures it.
    this.providesHttpClientProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesHttpClientFactory.create(providesOkRelayInterceptorProvider));
    // The client factory combines the application, the custom type adapters and the HTTP client. The
    // Retrofitter, the auth client and everything downstream of them derive from this single
    // instance.
    this.providesClientProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesClientFactory.create(
                providesApplicationProvider,
                providesCustomTypeAdaptersProvider,
                providesHttpClientProvider));
    // The Retrofitter is the root for the tracking client on the next line. Later in this pass and
    // in initialize2 it also feeds the push registration, analytics and products clients and the
    // app management helper.
    this.providesRetrofitterProvider =
        DoubleCheck.provider(ExternalModule_ProvidesRetrofitterFactory.create(providesClientProvider));
    this.providesTrackingClientProvider =
        DoubleCheck.provider(ExternalModule_ProvidesTrackingClientFactory.create(providesRetrofitterProvider));
    // Assigned before the first SharedPreferences binding, three lines down, which captures it.
    // Every later SharedPreferences binding captures it too.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(appModuleParam));
    // Unscoped. This factory calls the module again on each get(), but the cached meta store below
    // asks for it only once.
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
    // All four stores it takes are assigned in the lines just above.
    this.providesMigratorProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesMigratorFactory.create(
                providesGeneralDataStoreProvider,
                providesLoggedInDataStoreProvider,
                providesAuthStoreProvider,
                providesSiteConfigDataStoreProvider));
    // Left unscoped, so each get() calls the module method again. Its one consumer is the app
    // management helper on the next line.
    this.providesApplicationInfoProvider =
        ApplicationModule_ProvidesApplicationInfoFactory.create(appModuleParam);
    // Captures the module itself as well as the Retrofitter and application info providers, all of
    // which are already assigned.
    this.provideAppManagementHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppManagementHelperFactory.create(
                appModuleParam, providesRetrofitterProvider, providesApplicationInfoProvider));
    this.providesNotificationManagerCompatProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesNotificationManagerCompatFactory.create(provideApplicationContextProvider));
    this.providesNotificationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesNotificationManagerFactory.create(provideApplicationContextProvider));
    // Assigned after Gson and both notification managers, which it captures.
    this.trafficAnomalyPushMessageHandlerProvider =
        DoubleCheck.provider(
            TrafficAnomalyPushMessageHandler_Factory.create(
                provideApplicationContextProvider,
                providesGsonProvider,
                providesNotificationManagerCompatProvider,
                providesNotificationManagerProvider));
    // The router captures the handler from the line above, so these two assignments must stay in
    // this order.
    this.pushMessageRouterProvider =
        DoubleCheck.provider(
            PushMessageRouter_Factory.create(trafficAnomalyPushMessageHandlerProvider));
    // SitesRepository and WebsitePuller both reach the network through this auth client, which is
    // built from the shared client factory.
    this.providesAuthClientProvider =
        DoubleCheck.provider(ExternalModule_ProvidesAuthClientFactory.create(providesClientProvider));
    this.providesSitesSharedPrefsProvider =
        InternalModule_ProvidesSitesSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesSitesCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSitesCacheFactory.create(
                providesSitesSharedPrefsProvider, providesGsonProvider));
    // Takes the auth client and the sites cache. Both were assigned just above, and the cache was
    // built from its own preferences and Gson.
    this.sitesRepositoryProvider =
        DoubleCheck.provider(
            SitesRepository_Factory.create(providesAuthClientProvider, providesSitesCacheProvider));
    this.providesPushRegistrationClientProvider =
        DoubleCheck.provider(
            ExternalModule_ProvidesPushRegistrationClientFactory.create(providesRetrofitterProvider));
    // AnalyticsPushParamsProvider_Factory.create() is passed inline and is unscoped. A params
    // object is built each time this factory runs, and because the composite repository is cached
    // that happens once.
    this.pushSettingsCompositeRepositoryProvider =
        DoubleCheck.provider(
            PushSettingsCompositeRepository_Factory.create(
                sitesRepositoryProvider,
                providesAuthStoreProvider,
                AnalyticsPushParamsProvider_Factory.create(),
                providesPushRegistrationClientProvider));
    // Created before the push settings relay just below, which is the first relay to capture it.
    this.authExpiredRelayProvider = DoubleCheck.provider(AuthExpiredRelay_Factory.create());
    this.pushSettingsRepositoryRelayProvider =
        DoubleCheck.provider(
            PushSettingsRepositoryRelay_Factory.create(
                pushSettingsCompositeRepositoryProvider,
                providesAuthStoreProvider,
                authExpiredRelayProvider));
    // Captures the auth client and the auth store, both assigned above.
    this.websitePullerProvider =
        DoubleCheck.provider(
            WebsitePuller_Factory.create(providesAuthClientProvider, providesAuthStoreProvider));
    // The four stores it captures are all assigned higher up in this pass.
    this.trackerHelperProvider =
        DoubleCheck.provider(
            TrackerHelper_Factory.create(
                providesMetaDataStoreProvider,
                providesGeneralDataStoreProvider,
                providesAuthStoreProvider,
                providesLoggedInDataStoreProvider));
    this.providesOAuthClientIdProvider =
        DoubleCheck.provider(ExternalModule_ProvidesOAuthClientIdFactory.create());
    this.providesAnalyticsClientProvider =
        DoubleCheck.provider(ExternalModule_ProvidesAnalyticsClientFactory.create(providesRetrofitterProvider));
    this.provideSettingsSharedPrefsProvider =
        InternalModule_ProvideSettingsSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesSettingsCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesSettingsCacheFactory.create(
                provideSettingsSharedPrefsProvider, providesGsonProvider));
    // The settings repository and its relay are wired before TimeHelper, because TimeHelper takes
    // the relay.
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            SettingsRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                providesSettingsCacheProvider));
    this.settingsRepositoryRelayProvider =
        DoubleCheck.provider(
            SettingsRepositoryRelay_Factory.create(
                settingsRepositoryProvider, authExpiredRelayProvider));
    // Built here, although its first consumers, the Refresher and the traffic sources details
    // converter, are wired in initialize2.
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
    // Both selection relays have no dependencies. They must exist before TimeHelper and the
    // granularity and comparison helpers that capture them.
    this.siteSelectionRelayProvider = DoubleCheck.provider(SiteSelectionRelay_Factory.create());
    this.timeSelectionRelayProvider = DoubleCheck.provider(TimeSelectionRelay_Factory.create());
    // Takes the time period store, both selection relays and the settings relay. Every repository
    // wired after this line that takes timeHelperProvider depends on this assignment coming first.
    this.timeHelperProvider =
        DoubleCheck.provider(
            TimeHelper_Factory.create(
                providesTimePeriodStoreProvider,
                siteSelectionRelayProvider,
                timeSelectionRelayProvider,
                settingsRepositoryRelayProvider));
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
    // Captures the granularity store from the line above and the site selection relay assigned
    // earlier.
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
    // Captures the comparison store from the line above and the same site selection relay that
    // GranularityHelper holds.
    this.comparisonHelperProvider =
        DoubleCheck.provider(
            ComparisonHelper_Factory.create(
                providesSelectedComparisonStoreProvider, siteSelectionRelayProvider));
    // One of three repositories that also take the granularity and comparison helpers; the other
    // two are traffic overview and subscribers. Both helpers are assigned just above.
    this.commerceOverviewRepositoryProvider =
        DoubleCheck.provider(
            CommerceOverviewRepository_Factory.create(
                providesAnalyticsClientProvider,
                providesAuthStoreProvider,
                timeHelperProvider,
                providesCommerceOverviewCacheProvider,
                granularityHelperProvider,
                comparisonHelperProvider));
    // Each data repository gets a relay built from it and the shared auth-expired relay. Most
    // presenters and the Refresher go through the relay rather than the repository.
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
    // Through its relay, this repository also serves the device type card and details presenters
    // and AnomalyFeedbackPresenter.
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
    this.providesPurchaseFunnelCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesPurchaseFunnelCacheFactory.create(
                providePurchaseFunnelSharedPrefsProvider, providesGsonProvider));
    // Takes the plain purchase funnel cache, which the filtered repository further down reuses.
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
    // The arguments come in a different order here, with the cache before timeHelperProvider. The
    // order must match this factory's create signature, not the order used by the neighbouring
    // repositories.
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
    // Takes only the analytics client, the auth store and its cache, with no TimeHelper or helper
    // inputs.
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
    // Like the commerce and traffic overview repositories, it takes the granularity and comparison
    // helpers in addition to TimeHelper and its cache.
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
    // Receives both providesPurchaseFunnelCacheProvider and its own filtered cache, and both are
    // assigned above.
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
    this.providesGoogleSearchSharedPrefsProvider =
        InternalModule_ProvidesGoogleSearchSharedPrefsFactory.create(
            provideApplicationContextProvider);
    // Last assignment of this pass. initialize2 starts by building the search repository on this
    // cache.
    this.providesGoogleSearchCacheProvider =
        DoubleCheck.provider(
            StoreModule_ProvidesGoogleSearchCacheFactory.create(
                providesGoogleSearchSharedPrefsProvider, providesGsonProvider));
  }

  /**
   * Second wiring pass, run right after initialize. It reads many fields set there and adds the
   * Refresher, the helpers, the converters and the remaining repositories. The same ordering rule
   * holds: a field must be assigned above the line that passes it on. The module parameter
   * supplies the ApplicationModule Resources binding.
   */
  private void initialize2(ApplicationModule module) {  
    this.googleSearchRepositoryProvider = DoubleCheck.provider(GoogleSearchRepository_Factory.create(providesAnalyticsClientProvider, providesAuthStoreProvider, timeHelperProvider, providesGoogleSearchCacheProvider));
    // Relay for the search repository on the line above. It is assigned here because the Refresher
    // on the next line captures it.
    this.googleSearchRepositoryRelayProvider = DoubleCheck.provider(GoogleSearchRepositoryRelay_Factory.create(googleSearchRepositoryProvider, authExpiredRelayProvider));
    // All twelve data relays, the settings relay and OverviewOrderHelper are assigned by this
    // point, the search relay on the line above. Any relay added to the Refresher has to be wired
    // above this line.
    this.refresherProvider = DoubleCheck.provider(Refresher_Factory.create(settingsRepositoryRelayProvider, overviewOrderHelperProvider, commerceOverviewRepositoryRelayProvider, trafficOverviewRepositoryRelayProvider, purchaseFunnelRepositoryRelayProvider, popularContentRepositoryRelayProvider, trafficSourcesRepositoryRelayProvider, abandonedCartRepositoryRelayProvider, activityLogRepositoryRelayProvider, subscribersRepositoryRelayProvider, filteredPurchaseFunnelRepositoryRelayProvider, geographyOverviewRepositoryRelayProvider, conversionsRepositoryRelayProvider, googleSearchRepositoryRelayProvider));
    // The selected metric store and its preferences are set here, ahead of LogOutHelper and
    // MetricHelper, which both capture the store.
    this.provideSelectedMetricSharedPrefsProvider = InternalModule_ProvideSelectedMetricSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesSelectedMetricStoreProvider = DoubleCheck.provider(StoreModule_ProvidesSelectedMetricStoreFactory.create(provideSelectedMetricSharedPrefsProvider));
    // The products and anomaly report caches are set here because CacheHelper, a few lines down,
    // takes them along with the fourteen caches from initialize.
    this.providesProductsSharedPrefsProvider = InternalModule_ProvidesProductsSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesProductsCacheProvider = DoubleCheck.provider(StoreModule_ProvidesProductsCacheFactory.create(providesProductsSharedPrefsProvider, providesGsonProvider));
    this.providesAnomalyReportSharedPrefsProvider = InternalModule_ProvidesAnomalyReportSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesAnomalyReportCacheProvider = DoubleCheck.provider(StoreModule_ProvidesAnomalyReportCacheFactory.create(providesAnomalyReportSharedPrefsProvider, providesGsonProvider));
    // Takes all sixteen caches in this order: settings, abandoned cart, activity log, commerce
    // overview, popular content, products, purchase funnel, subscribers, traffic overview, traffic
    // sources, filtered purchase funnel, geography overview, conversions, sites, search and
    // anomaly report.
    this.cacheHelperProvider = DoubleCheck.provider(CacheHelper_Factory.create(providesSettingsCacheProvider, providesAbandonedCartCacheProvider, providesActivityLogCacheProvider, providesCommerceOverviewCacheProvider, providesPopularContentCacheProvider, providesProductsCacheProvider, providesPurchaseFunnelCacheProvider, providesSubscribersCacheProvider, providesTrafficOverviewCacheProvider, providesTrafficSourcesCacheProvider, providesFilteredPurchaseFunnelCacheProvider, providesGeographyOverviewCacheProvider, providesConversionsCacheProvider, providesSitesCacheProvider, providesGoogleSearchCacheProvider, providesAnomalyReportCacheProvider));
    // Captures CacheHelper from the line above, and from initialize the application binding, the
    // push settings relay, the client factory, the app management helper and the stores. All
    // thirteen are assigned by this point.
    this.logOutHelperProvider = DoubleCheck.provider(LogOutHelper_Factory.create(providesAuthStoreProvider, providesLoggedInDataStoreProvider, providesSelectedMetricStoreProvider, providesTimePeriodStoreProvider, cacheHelperProvider, trackerHelperProvider, providesSelectedGranularityStoreProvider, providesSelectedComparisonStoreProvider, providesSiteConfigDataStoreProvider, providesApplicationProvider, pushSettingsRepositoryRelayProvider, providesClientProvider, provideAppManagementHelperProvider));
    this.sitesRepositoryRelayProvider = DoubleCheck.provider(SitesRepositoryRelay_Factory.create(sitesRepositoryProvider, authExpiredRelayProvider));
    // DomainHelper, SiteHelper and SiteConverter form a chain: each captures the one before it, so
    // these three lines must stay in this order.
    this.domainHelperProvider = DoubleCheck.provider(DomainHelper_Factory.create(providesClientProvider));
    this.siteHelperProvider = DoubleCheck.provider(SiteHelper_Factory.create(domainHelperProvider, providesLoggedInDataStoreProvider));
    this.siteConverterProvider = DoubleCheck.provider(SiteConverter_Factory.create(providesLoggedInDataStoreProvider, siteHelperProvider));
    this.commerceOverviewCardConverterProvider = DoubleCheck.provider(CommerceOverviewCardConverter_Factory.create(settingsRepositoryProvider));
    // The ApplicationModule Resources binding is assigned only here. The StringResolver binding on
    // the next line, and getStringResolver, therefore depend on initialize2 having run.
    this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(module));
    // Unscoped factory, wired right after the Resources binding it captures.
    this.stringResolverProvider = StringResolver_Factory.create(provideResourcesProvider);
    this.trafficOverviewCardConverterProvider = DoubleCheck.provider(TrafficOverviewCardConverter_Factory.create(stringResolverProvider, settingsRepositoryProvider));
    this.purchaseFunnelCardConverterProvider = DoubleCheck.provider(PurchaseFunnelCardConverter_Factory.create());
    this.popularContentCardConverterProvider = DoubleCheck.provider(PopularContentCardConverter_Factory.create());
    this.abandonedCartCardConverterProvider = DoubleCheck.provider(AbandonedCartCardConverter_Factory.create(timeHelperProvider));
    // Assigned before the traffic sources card converter on the next line, which is the first to
    // capture it.
    this.metricHelperProvider = DoubleCheck.provider(MetricHelper_Factory.create(providesSelectedMetricStoreProvider, siteSelectionRelayProvider));
    this.trafficSourcesCardConverterProvider = DoubleCheck.provider(TrafficSourcesCardConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider));
    this.deviceTypeCardConverterProvider = DoubleCheck.provider(DeviceTypeCardConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider));
    this.trafficOverviewDetailsConverterProvider = DoubleCheck.provider(TrafficOverviewDetailsConverter_Factory.create(timeHelperProvider, metricHelperProvider, settingsRepositoryProvider));
    // The second Resources binding, captured only by the purchase funnel details converter on the
    // next line.
    this.provideResourcesProvider2 = DoubleCheck.provider(InternalModule_ProvideResourcesFactory.create(provideApplicationContextProvider));
    this.purchaseFunnelDetailsConverterProvider = DoubleCheck.provider(PurchaseFunnelDetailsConverter_Factory.create(providesFilteredPurchaseFunnelCacheProvider, provideResourcesProvider2));
    this.abandonedCartDetailsConverterProvider = DoubleCheck.provider(AbandonedCartDetailsConverter_Factory.create(timeHelperProvider));
    this.commerceOverviewDetailsConverterProvider = DoubleCheck.provider(CommerceOverviewDetailsConverter_Factory.create(timeHelperProvider, metricHelperProvider, settingsRepositoryProvider));
    this.popularContentDetailsConverterProvider = DoubleCheck.provider(PopularContentDetailsConverter_Factory.create(stringResolverProvider));
    this.trafficSourcesDetailsConverterProvider = DoubleCheck.provider(TrafficSourcesDetailsConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider, overviewOrderHelperProvider));
    // The shared date picker converter comes first, because each of the five tab converters below
    // captures it.
    this.datePickerSharedConverterProvider = DoubleCheck.provider(DatePickerSharedConverter_Factory.create());
    this.datePickerDayConverterProvider = DoubleCheck.provider(DatePickerDayConverter_Factory.create(timeHelperProvider, datePickerSharedConverterProvider, stringResolverProvider));
    this.datePickerWeekConverterProvider = DoubleCheck.provider(DatePickerWeekConverter_Factory.create(timeHelperProvider, datePickerSharedConverterProvider));
    this.datePickerMonthConverterProvider = DoubleCheck.provider(DatePickerMonthConverter_Factory.create(timeHelperProvider, datePickerSharedConverterProvider));
    this.datePickerYearConverterProvider = DoubleCheck.provider(DatePickerYearConverter_Factory.create(timeHelperProvider, datePickerSharedConverterProvider));
    this.datePickerCustomConverterProvider = DoubleCheck.provider(DatePickerCustomConverter_Factory.create(timeHelperProvider, datePickerSharedConverterProvider, stringResolverProvider));
    this.deviceTypeDetailsConverterProvider = DoubleCheck.provider(DeviceTypeDetailsConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider));
    this.topProductsCardConverterProvider = DoubleCheck.provider(TopProductsCardConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider));
    this.topProductsDetailsConverterProvider = DoubleCheck.provider(TopProductsDetailsConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider));
    this.activityLogCardConverterProvider = DoubleCheck.provider(ActivityLogCardConverter_Factory.create());
    this.activityLogDetailsConverterProvider = DoubleCheck.provider(ActivityLogDetailsConverter_Factory.create());
    // The selected IP preferences, store and IP details converter are wired in this order because
    // each captures the one before it.
    this.providesSelectedIpSharedPrefsProvider = InternalModule_ProvidesSelectedIpSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesSelectedIpStoreProvider = DoubleCheck.provider(StoreModule_ProvidesSelectedIpStoreFactory.create(providesSelectedIpSharedPrefsProvider));
    this.ipDetailsConverterProvider = DoubleCheck.provider(IpDetailsConverter_Factory.create(providesSelectedIpStoreProvider));
    // Products client, repository and relay chain: the client comes from the Retrofitter, the
    // repository from the client, the auth store and the products cache.
    this.providesProductsClientProvider = DoubleCheck.provider(ExternalModule_ProvidesProductsClientFactory.create(providesRetrofitterProvider));
    this.productsRepositoryProvider = DoubleCheck.provider(ProductsRepository_Factory.create(providesProductsClientProvider, providesAuthStoreProvider, providesProductsCacheProvider));
    this.productsRepositoryRelayProvider = DoubleCheck.provider(ProductsRepositoryRelay_Factory.create(productsRepositoryProvider, authExpiredRelayProvider));
    // StrikeThroughTextFormatter_Factory.create() is passed inline, so the formatter is created
    // when this cached converter is first built.
    this.productsConverterProvider = DoubleCheck.provider(ProductsConverter_Factory.create(providesFilteredPurchaseFunnelCacheProvider, stringResolverProvider, StrikeThroughTextFormatter_Factory.create()));
    this.subscribersCardConverterProvider = DoubleCheck.provider(SubscribersCardConverter_Factory.create(timeHelperProvider));
    this.subscribersDetailsConverterProvider = DoubleCheck.provider(SubscribersDetailsConverter_Factory.create(timeHelperProvider, settingsRepositoryProvider));
    // The shared geography converter is set first because the card and details converters on the
    // next two lines capture it.
    this.geographyOverviewSharedConverterProvider = DoubleCheck.provider(GeographyOverviewSharedConverter_Factory.create(stringResolverProvider));
    this.geographyOverviewCardConverterProvider = DoubleCheck.provider(GeographyOverviewCardConverter_Factory.create(geographyOverviewSharedConverterProvider));
    this.geographyOverviewDetailsConverterProvider = DoubleCheck.provider(GeographyOverviewDetailsConverter_Factory.create(stringResolverProvider, geographyOverviewSharedConverterProvider));
    // The form shared converter precedes the form card and details converters, and the button
    // shared converter likewise precedes the button ones. The two single-details converters need
    // only StringResolver.
    this.formConversionsSharedConverterProvider = DoubleCheck.provider(FormConversionsSharedConverter_Factory.create(stringResolverProvider));
    this.formConversionsCardConverterProvider = DoubleCheck.provider(FormConversionsCardConverter_Factory.create(metricHelperProvider, formConversionsSharedConverterProvider));
    this.formConversionsDetailsConverterProvider = DoubleCheck.provider(FormConversionsDetailsConverter_Factory.create(metricHelperProvider, stringResolverProvider, formConversionsSharedConverterProvider));
    this.formConversionsSingleDetailsConverterProvider = DoubleCheck.provider(FormConversionsSingleDetailsConverter_Factory.create(stringResolverProvider));
    this.buttonConversionsSingleDetailsConverterProvider = DoubleCheck.provider(ButtonConversionsSingleDetailsConverter_Factory.create(stringResolverProvider));
    this.buttonConversionsSharedConverterProvider = DoubleCheck.provider(ButtonConversionsSharedConverter_Factory.create(stringResolverProvider));
    this.buttonConversionsCardConverterProvider = DoubleCheck.provider(ButtonConversionsCardConverter_Factory.create(metricHelperProvider, buttonConversionsSharedConverterProvider));
    this.buttonConversionsDetailsConverterProvider = DoubleCheck.provider(ButtonConversionsDetailsConverter_Factory.create(metricHelperProvider, stringResolverProvider, buttonConversionsSharedConverterProvider));
    this.pushSettingsConverterProvider = DoubleCheck.provider(PushSettingsConverter_Factory.create());
    this.singleSitePushSettingsConverterProvider = DoubleCheck.provider(SingleSitePushSettingsConverter_Factory.create());
    // The search conversion utilities are set first because the search card and details converters
    // below capture them.
    this.googleSearchConversionsUtilsProvider = DoubleCheck.provider(GoogleSearchConversionsUtils_Factory.create(stringResolverProvider));
    this.googleSearchCardConverterProvider = DoubleCheck.provider(GoogleSearchCardConverter_Factory.create(metricHelperProvider, googleSearchConversionsUtilsProvider));
    this.googleSearchDetailsConverterProvider = DoubleCheck.provider(GoogleSearchDetailsConverter_Factory.create(googleSearchConversionsUtilsProvider, metricHelperProvider, stringResolverProvider));
    // The anomaly report repository, its relay and its details converter are wired last. The
    // converter captures SiteHelper, which was assigned earlier in this pass.
    this.anomalyReportRepositoryProvider = DoubleCheck.provider(AnomalyReportRepository_Factory.create(providesAnalyticsClientProvider, providesAuthStoreProvider, providesAnomalyReportCacheProvider));
    this.anomalyReportRepositoryRelayProvider = DoubleCheck.provider(AnomalyReportRepositoryRelay_Factory.create(anomalyReportRepositoryProvider, authExpiredRelayProvider));
    this.anomalyReportDetailsConverterProvider = DoubleCheck.provider(AnomalyReportDetailsConverter_Factory.create(stringResolverProvider, siteHelperProvider));
  }

  /**
   * Setting the application's fields calls get() on five cached providers. The first call creates
   * those objects, and any later call hands the same ones back.
   */
  @Override
  public void inject(AnalyticsApplication application) {
    injectAnalyticsApplication(application);
  }

  /**
   * Sets the push router and the push settings relay on the service. Both are cached, so separate
   * service instances share them.
   */
  @Override
  public void inject(AnalyticsFcmListenerService service) {
    injectAnalyticsFcmListenerService(service);
  }

  /**
   * Each call makes an independent activity component. Its activity, Params and ActionRouter are
   * cached inside that component only, while all application-level providers are shared.
   */
  @Override
  public ActivityComponent plus(ActivityModule module) {
    // A null module fails here with a NullPointerException from checkNotNull, instead of surfacing
    // later inside a factory.
    Preconditions.checkNotNull(module);
    return new ActivityComponentImpl(module);
  }

  /**
   * The tracking client is requested first, which builds the Retrofitter and the client factory;
   * the later injectClientFactory call receives that same cached client factory. The migrator
   * request creates the general, logged-in, auth and site config stores. Returns the instance it
   * was given.
   */
  @CanIgnoreReturnValue
  private AnalyticsApplication injectAnalyticsApplication(AnalyticsApplication instance) {
    AnalyticsApplication_MembersInjector.injectTrackingClient(instance, providesTrackingClientProvider.get());
    AnalyticsApplication_MembersInjector.injectMetaDataStore(instance, providesMetaDataStoreProvider.get());
    AnalyticsApplication_MembersInjector.injectDataStoreMigrator(instance, providesMigratorProvider.get());
    AnalyticsApplication_MembersInjector.injectClientFactory(instance, providesClientProvider.get());
    AnalyticsApplication_MembersInjector.injectAppManagementHelper(instance, provideAppManagementHelperProvider.get());
    return instance;
  }

  /**
   * Requesting the router builds the anomaly handler with the context, Gson and both notification
   * managers. Requesting the push settings relay builds the composite repository chain, including
   * the sites repository, the auth client and the push registration client.
   */
  @CanIgnoreReturnValue
  private AnalyticsFcmListenerService injectAnalyticsFcmListenerService(
      AnalyticsFcmListenerService instance) {
    AnalyticsFcmListenerService_MembersInjector.injectPushMessageRouter(instance, pushMessageRouterProvider.get());
    AnalyticsFcmListenerService_MembersInjector.injectPushSettingsRelay(instance, pushSettingsRepositoryRelayProvider.get());
    return instance;
  }

  /**
   * Holds the one required module until build(). Each build() makes a separate component with its
   * own cached objects, so calling it twice gives two independent graphs.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationModule(...) was never
     * called.
     */
    public AnalyticsApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerAnalyticsApplicationComponent(applicationModule);
    }

    /**
     * Rejects null at once with a NullPointerException. Calling it again replaces the module held.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * Non-static inner class, so it can reach the outer component's providers and applicationModule
   * directly. It holds only the three bindings that come from its own ActivityModule.
   *
   * This is a non-static inner class, so it reads the outer provider fields without having them
   * passed in. It can only exist alongside an enclosing component instance.
   *
   * A non-static inner class, so each activity component keeps a reference to the application
   * component that created it and reaches application bindings through
   * DaggerAnalyticsApplicationComponent.this.
   *
   * Non-static, so each instance is bound to one application component and reads its providers
   * through DaggerAnalyticsApplicationComponent.this. Only providesParamsProvider is held at
   * this level, so Params come per activity component and not from the application component.
   *
   * This is a non-static inner class, so every activity component keeps a reference to the
   * application component that made it. It can reach applicationModule without taking it as a
   * parameter. provideActionRouterProvider lives here, one per activity component, so all views
   * injected through one activity component draw their router from the same provider.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Wrapped in DoubleCheck in initialize, so every Router built by this activity component wraps
     * the same AppCompatActivity.
     */
    private Provider<AppCompatActivity> providesActivityProvider;

    /**
     * Cached per activity component. The presenters that take Params, namely deep link, traffic
     * overview details, form conversions single details, single-site push settings, anomaly report
     * details, app feedback and anomaly feedback, all see this one object.
     */
    private Provider<Params> providesParamsProvider;

    /**
     * This is held by the activity component, not the view component. Every view injected by the
     * nested ViewComponentImpl gets its router from this provider. Whether those views share one
     * router instance depends on how the provider is scoped, since get() is called again for each
     * view.
     *
     * The router is read with get() inside each inject method, not once in advance. A view
     * therefore gets whatever the provider yields at the moment that view is injected.
     */
    private Provider<ActionRouter> provideActionRouterProvider;

    /**
     * Sets up only the three activity-level providers. Nothing is created until a provider is
     * first read.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);

    }

    /**
     * Builds a new factory on every call from the application context, the application info and
     * device info read straight from the static module methods, and the logged-in and auth stores.
     * Application and device info come from a fresh module call each time, not from a cached
     * binding.
     */
    private ZendeskFactory getZendeskFactory() {
      return new ZendeskFactory(provideApplicationContextProvider.get(), ApplicationModule_ProvidesApplicationInfoFactory.providesApplicationInfo(applicationModule), ApplicationModule_ProvidesDeviceInfoFactory.providesDeviceInfo(applicationModule), providesLoggedInDataStoreProvider.get(), providesAuthStoreProvider.get());
    }

    /**
     * Returns a new Router on every call, each with its own new factory from the method above, but
     * always over this component's single cached activity. Each presenter therefore holds a
     * distinct Router object.
     */
    private Router getRouter() {
      return new Router(providesActivityProvider.get(), getZendeskFactory());
    }

    /**
     * Builds a new presenter on each call. WebsitePuller, TrackerHelper and both stores inside it
     * are the shared application instances.
     */
    private WelcomeActivityPresenter getWelcomeActivityPresenter() {
      return new WelcomeActivityPresenter(providesAuthStoreProvider.get(), getRouter(), websitePullerProvider.get(), trackerHelperProvider.get(), providesLoggedInDataStoreProvider.get());
    }

    /**
     * Takes the shared auth-expired relay, the same object every repository relay holds, together
     * with the shared Refresher and LogOutHelper.
     */
    private OverviewActivityPresenter getOverviewActivityPresenter() {
      return new OverviewActivityPresenter(refresherProvider.get(), authExpiredRelayProvider.get(), getRouter(), logOutHelperProvider.get());
    }

    /**
     * The only activity-level presenter that also takes CacheHelper and this component's Params.
     */
    private DeepLinkPresenter getDeepLinkPresenter() {
      return new DeepLinkPresenter(sitesRepositoryRelayProvider.get(), providesAuthStoreProvider.get(), providesLoggedInDataStoreProvider.get(), getRouter(), trackerHelperProvider.get(), refresherProvider.get(), cacheHelperProvider.get(), providesParamsProvider.get());
    }

    /**
     * A new ConnectedAccountsHelperFactory is created with each presenter; it is not a binding in
     * this graph.
     */
    private GoogleSearchAuthPresenter getGoogleSearchAuthPresenter() {
      return new GoogleSearchAuthPresenter(providesLoggedInDataStoreProvider.get(), providesClientProvider.get(), googleSearchRepositoryRelayProvider.get(), new ConnectedAccountsHelperFactory());
    }

    /**
     * All three are wrapped in DoubleCheck, so within one activity component each module method
     * runs at most once. Because provideActionRouterProvider is cached, every view injected
     * through this component receives the same ActionRouter.
     */
    private void initialize(final ActivityModule activityModuleParam) {
      this.providesActivityProvider = DoubleCheck.provider(ActivityModule_ProvidesActivityFactory.create(activityModuleParam));
      this.providesParamsProvider = DoubleCheck.provider(ActivityModule_ProvidesParamsFactory.create(activityModuleParam));
      this.provideActionRouterProvider = DoubleCheck.provider(ActivityModule_ProvideActionRouterFactory.create(activityModuleParam));
    }

    /**
     * Each public inject overload only forwards to the private injector of the same type below.
     * Overloads are chosen by the static type, so an activity must be passed as its own class to
     * reach its injector.
     */
    @Override
    public void inject(SiteListActivity activity) {
      injectSiteListActivity(activity);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    @Override
    public void inject(OverviewActivity activity) {
      injectOverviewActivity(activity);
    }

    @Override
    public void inject(StartupActivity activity) {
      injectStartupActivity(activity);
    }

    @Override
    public void inject(TrafficOverviewDetailsActivity activity) {
      injectTrafficOverviewDetailsActivity(activity);
    }

    @Override
    public void inject(PurchaseFunnelDetailsActivity activity) {
      injectPurchaseFunnelDetailsActivity(activity);
    }

    @Override
    public void inject(AbandonedCartDetailsActivity activity) {
      injectAbandonedCartDetailsActivity(activity);
    }

    @Override
    public void inject(CommerceOverviewDetailsActivity activity) {
      injectCommerceOverviewDetailsActivity(activity);
    }

    @Override
    public void inject(PopularContentDetailsActivity activity) {
      injectPopularContentDetailsActivity(activity);
    }

    @Override
    public void inject(TrafficSourcesDetailsActivity activity) {
      injectTrafficSourcesDetailsActivity(activity);
    }

    @Override
    public void inject(DeviceTypeDetailsActivity activity) {
      injectDeviceTypeDetailsActivity(activity);
    }

    @Override
    public void inject(TopProductsDetailsActivity activity) {
      injectTopProductsDetailsActivity(activity);
    }

    @Override
    public void inject(ActivityLogDetailsActivity activity) {
      injectActivityLogDetailsActivity(activity);
    }

    @Override
    public void inject(IpDetailsActivity activity) {
      injectIpDetailsActivity(activity);
    }

    @Override
    public void inject(ProductsActivity activity) {
      injectProductsActivity(activity);
    }

    @Override
    public void inject(SubscribersDetailsActivity activity) {
      injectSubscribersDetailsActivity(activity);
    }

    @Override
    public void inject(AppFeedbackActivity activity) {
      injectAppFeedbackActivity(activity);
    }

    @Override
    public void inject(AnomalyFeedbackActivity activity) {
      injectAnomalyFeedbackActivity(activity);
    }

    @Override
    public void inject(GeographyOverviewDetailsActivity activity) {
      injectGeographyOverviewDetailsActivity(activity);
    }

    @Override
    public void inject(FormConversionsDetailsActivity activity) {
      injectFormConversionsDetailsActivity(activity);
    }

    @Override
    public void inject(ConversionsSingleDetailsActivity activity) {
      injectConversionsSingleDetailsActivity(activity);
    }

    @Override
    public void inject(ButtonConversionsDetailsActivity activity) {
      injectButtonConversionsDetailsActivity(activity);
    }

    @Override
    public void inject(PushSettingsActivity activity) {
      injectPushSettingsActivity(activity);
    }

    @Override
    public void inject(SingleSitePushSettingsActivity activity) {
      injectSingleSitePushSettingsActivity(activity);
    }

    @Override
    public void inject(GoogleSearchDetailsActivity activity) {
      injectGoogleSearchDetailsActivity(activity);
    }

    @Override
    public void inject(DeepLinkActivity activity) {
      injectDeepLinkActivity(activity);
    }

    @Override
    public void inject(GoogleSearchAuthActivity activity) {
      injectGoogleSearchAuthActivity(activity);
    }

    @Override
    public void inject(TrafficAlertsPromoActivity activity) {
      injectTrafficAlertsPromoActivity(activity);
    }

    @Override
    public void inject(AnomalyReportDetailsActivity activity) {
      injectAnomalyReportDetailsActivity(activity);
    }

    /**
     * Each call returns a new view component with no state of its own. It shares this activity
     * component's router, Params and activity.
     */
    @Override
    public ViewComponent plus() {
      return new ViewComponentImpl();
    }

    /**
     * Most activities receive only the general data store through the base-activity injector, as
     * here.
     */
    @CanIgnoreReturnValue
    private SiteListActivity injectSiteListActivity(SiteListActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      // Presenter first, then the client factory and the environment id provider. Each setter call
      // is independent of the others.
      WelcomeActivity_MembersInjector.injectPresenter(instance, getWelcomeActivityPresenter());
      WelcomeActivity_MembersInjector.injectClientFactory(instance, providesClientProvider.get());
      WelcomeActivity_MembersInjector.injectOAuthEnvironmentIdProvider(instance, providesOAuthClientIdProvider.get());
      return instance;
    }

    /**
     * Builds a new presenter per injection. The Refresher, the auth-expired relay and LogOutHelper
     * inside it are shared application instances.
     */
    @CanIgnoreReturnValue
    private OverviewActivity injectOverviewActivity(OverviewActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      OverviewActivity_MembersInjector.injectPresenter(instance, getOverviewActivityPresenter());
      return instance;
    }

    /**
     * Unlike the other activity injectors here, this one does not call
     * BaseActivity_MembersInjector. It receives the auth store, the log-out helper and a new
     * Router directly.
     */
    @CanIgnoreReturnValue
    private StartupActivity injectStartupActivity(StartupActivity instance) {
      StartupActivity_MembersInjector.injectAuthStore(instance, providesAuthStoreProvider.get());
      StartupActivity_MembersInjector.injectLogOutHelper(instance, logOutHelperProvider.get());
      StartupActivity_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    /**
     * The details activities from here on set only the general data store; deep link and search
     * auth are the exceptions that also get a presenter. Their screens receive presenters through
     * the view component instead.
     */
    @CanIgnoreReturnValue
    private TrafficOverviewDetailsActivity injectTrafficOverviewDetailsActivity(
        TrafficOverviewDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PurchaseFunnelDetailsActivity injectPurchaseFunnelDetailsActivity(
        PurchaseFunnelDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AbandonedCartDetailsActivity injectAbandonedCartDetailsActivity(
        AbandonedCartDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommerceOverviewDetailsActivity injectCommerceOverviewDetailsActivity(
        CommerceOverviewDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PopularContentDetailsActivity injectPopularContentDetailsActivity(
        PopularContentDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrafficSourcesDetailsActivity injectTrafficSourcesDetailsActivity(
        TrafficSourcesDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeviceTypeDetailsActivity injectDeviceTypeDetailsActivity(
        DeviceTypeDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TopProductsDetailsActivity injectTopProductsDetailsActivity(TopProductsDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityLogDetailsActivity injectActivityLogDetailsActivity(ActivityLogDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IpDetailsActivity injectIpDetailsActivity(IpDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProductsActivity injectProductsActivity(ProductsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscribersDetailsActivity injectSubscribersDetailsActivity(SubscribersDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppFeedbackActivity injectAppFeedbackActivity(AppFeedbackActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AnomalyFeedbackActivity injectAnomalyFeedbackActivity(AnomalyFeedbackActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GeographyOverviewDetailsActivity injectGeographyOverviewDetailsActivity(GeographyOverviewDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FormConversionsDetailsActivity injectFormConversionsDetailsActivity(FormConversionsDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConversionsSingleDetailsActivity injectConversionsSingleDetailsActivity(ConversionsSingleDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ButtonConversionsDetailsActivity injectButtonConversionsDetailsActivity(ButtonConversionsDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PushSettingsActivity injectPushSettingsActivity(PushSettingsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SingleSitePushSettingsActivity injectSingleSitePushSettingsActivity(SingleSitePushSettingsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoogleSearchDetailsActivity injectGoogleSearchDetailsActivity(GoogleSearchDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    /**
     * The base field is set first, then a new deep link presenter that carries this component's
     * Params.
     */
    @CanIgnoreReturnValue
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      DeepLinkActivity_MembersInjector.injectPresenter(instance, getDeepLinkPresenter());
      return instance;
    }

    /**
     * Sets a new presenter holding the logged-in store, the client factory, the search relay and a
     * fresh connected-accounts helper factory.
     */
    @CanIgnoreReturnValue
    private GoogleSearchAuthActivity injectGoogleSearchAuthActivity(GoogleSearchAuthActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      GoogleSearchAuthActivity_MembersInjector.injectPresenter(instance, getGoogleSearchAuthPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrafficAlertsPromoActivity injectTrafficAlertsPromoActivity(TrafficAlertsPromoActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AnomalyReportDetailsActivity injectAnomalyReportDetailsActivity(AnomalyReportDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    /**
     * Nested inside the activity implementation, so view presenters can reach the outer provider
     * fields the same way the activity injectors do.
     *
     * Nested inside ActivityComponentImpl so its factories can read application providers and the
     * activity's router and Params. Every factory returns a new presenter per call; nothing here
     * caches them.
     *
     * Also non-static, so a view component reaches both the Params provider of its activity
     * component and the providers of the application component. Each getter builds a new
     * presenter on every call, and nothing here caches the result.
     *
     * Nested inside ActivityComponentImpl so that its inject methods can reach the activity-level
     * provider through ActivityComponentImpl.this. Each public inject overload hands the view
     * straight to a private helper that sets its fields.
     *
     * This is nested inside ActivityComponentImpl, not the application component, so it can read
     * provideActionRouterProvider directly. Each inject method writes into an instance that
     * already exists and returns that same object.
     */
    private final class ViewComponentImpl implements ViewComponent {
      /**
       * Assembles nine dependencies. The site selection relay here is the same one that
       * TimeHelper, MetricHelper and the granularity and comparison helpers hold.
       */
      private SitesListPresenter getSitesListPresenter() {
        return new SitesListPresenter(
            sitesRepositoryRelayProvider.get(),
            providesLoggedInDataStoreProvider.get(),
            providesAuthStoreProvider.get(),
            getRouter(),
            refresherProvider.get(),
            siteSelectionRelayProvider.get(),
            trackerHelperProvider.get(),
            siteConverterProvider.get(),
            logOutHelperProvider.get());
      }

      /**
       * Combines OverviewOrderHelper, the settings relay, the general data store and a new Router.
       */
      private OverviewListPresenter getOverviewListPresenter() {
        return new OverviewListPresenter(
            overviewOrderHelperProvider.get(),
            settingsRepositoryRelayProvider.get(),
            providesGeneralDataStoreProvider.get(),
            getRouter());
      }

      /**
       * Card presenters follow one shape: a shared repository relay, a cached converter and a new
       * Router from getRouter().
       */
      private CommerceOverviewCardPresenter getCommerceOverviewCardPresenter() {
        return new CommerceOverviewCardPresenter(
            commerceOverviewRepositoryRelayProvider.get(),
            commerceOverviewCardConverterProvider.get(),
            getRouter());
      }

      private TrafficOverviewCardPresenter getTrafficOverviewCardPresenter() {
        return new TrafficOverviewCardPresenter(
            trafficOverviewRepositoryRelayProvider.get(),
            trafficOverviewCardConverterProvider.get(),
            getRouter());
      }

      private PurchaseFunnelCardPresenter getPurchaseFunnelCardPresenter() {
        return new PurchaseFunnelCardPresenter(
            purchaseFunnelRepositoryRelayProvider.get(),
            purchaseFunnelCardConverterProvider.get(),
            getRouter());
      }

      private PopularContentCardPresenter getPopularContentCardPresenter() {
        return new PopularContentCardPresenter(
            popularContentRepositoryRelayProvider.get(),
            popularContentCardConverterProvider.get(),
            getRouter());
      }

      private AbandonedCartCardPresenter getAbandonedCartCardPresenter() {
        return new AbandonedCartCardPresenter(
            abandonedCartRepositoryRelayProvider.get(),
            abandonedCartCardConverterProvider.get(),
            getRouter());
      }

      private TrafficSourcesCardPresenter getTrafficSourcesCardPresenter() {
        return new TrafficSourcesCardPresenter(
            trafficSourcesRepositoryRelayProvider.get(),
            trafficSourcesCardConverterProvider.get(),
            getRouter());
      }

      /**
       * New on every call, with its own StringResolver from getStringResolver. The overview,
       * details and table toolbar presenters each get a separate converter.
       */
      private ToolbarDateConverter getToolbarDateConverter() {
        return new ToolbarDateConverter(timeHelperProvider.get(), getStringResolver());
      }

      /**
       * Shares TimeHelper, the Refresher, the settings relay and the time selection relay with the
       * other toolbar presenters. Only the date converter and the logged-in store are specific to
       * this one.
       */
      private OverviewToolbarPresenter getOverviewToolbarPresenter() {
        return new OverviewToolbarPresenter(
            timeHelperProvider.get(),
            refresherProvider.get(),
            settingsRepositoryRelayProvider.get(),
            timeSelectionRelayProvider.get(),
            providesLoggedInDataStoreProvider.get(),
            getToolbarDateConverter());
      }

      /**
       * Reads the traffic overview relay, since device type has no repository of its own.
       */
      private DeviceTypeCardPresenter getDeviceTypeCardPresenter() {
        return new DeviceTypeCardPresenter(
            trafficOverviewRepositoryRelayProvider.get(),
            deviceTypeCardConverterProvider.get(),
            getRouter());
      }

      /**
       * Takes the same inputs as the table toolbar presenter, in the same order.
       */
      private DetailsToolbarPresenter getDetailsToolbarPresenter() {
        return new DetailsToolbarPresenter(
            timeHelperProvider.get(),
            refresherProvider.get(),
            getRouter(),
            settingsRepositoryRelayProvider.get(),
            timeSelectionRelayProvider.get(),
            getToolbarDateConverter());
      }

      /**
       * The qualified DaggerAnalyticsApplicationComponent.this form and the unqualified field
       * names used elsewhere in this class reach the same fields, because no nested class declares
       * fields with these names.
       */
      private RefresherPresenter getRefresherPresenter() {
        return new RefresherPresenter(DaggerAnalyticsApplicationComponent.this.refresherProvider.get());
      }

      /**
       * One of the details presenters that also receive the metric, granularity and comparison
       * helpers, matching the repositories built with those helpers.
       */
      private CommerceOverviewDetailsPresenter getCommerceOverviewDetailsPresenter() {
        return new CommerceOverviewDetailsPresenter(
          DaggerAnalyticsApplicationComponent.this.commerceOverviewRepositoryRelayProvider.get(),
          DaggerAnalyticsApplicationComponent.this.commerceOverviewDetailsConverterProvider.get(),
          ActivityComponentImpl.this.getRouter(),
          DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(),
          DaggerAnalyticsApplicationComponent.this.granularityHelperProvider.get(),
          DaggerAnalyticsApplicationComponent.this.comparisonHelperProvider.get());
      }

      /**
       * Also receives SiteHelper, the same cached instance that SiteConverter holds.
       */
      private PopularContentDetailsPresenter getPopularContentDetailsPresenter() {
        return new PopularContentDetailsPresenter(
          DaggerAnalyticsApplicationComponent.this.popularContentRepositoryRelayProvider.get(),
          DaggerAnalyticsApplicationComponent.this.popularContentDetailsConverterProvider.get(),
          ActivityComponentImpl.this.getRouter(),
          DaggerAnalyticsApplicationComponent.this.siteHelperProvider.get());
      }

      /**
       * Receives both the relay and the repository directly, together with MetricHelper and the
       * Refresher.
       */
      private TrafficSourcesDetailsPresenter getTrafficSourcesDetailsPresenter() {
        return new TrafficSourcesDetailsPresenter(
          DaggerAnalyticsApplicationComponent.this.trafficSourcesRepositoryRelayProvider.get(),
          DaggerAnalyticsApplicationComponent.this.trafficSourcesDetailsConverterProvider.get(),
          ActivityComponentImpl.this.getRouter(),
          DaggerAnalyticsApplicationComponent.this.trafficSourcesRepositoryProvider.get(),
          DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(),
          DaggerAnalyticsApplicationComponent.this.refresherProvider.get());
      }

      /**
       * The five tab presenters share one shape: TimeHelper, the time selection relay and their
       * tab's cached converter.
       */
      private DatePickerDayPresenter getDatePickerDayPresenter() {
        return new DatePickerDayPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.timeSelectionRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.datePickerDayConverterProvider.get());
      }

      private DatePickerWeekPresenter getDatePickerWeekPresenter() {
        return new DatePickerWeekPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.timeSelectionRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.datePickerWeekConverterProvider.get());
      }

      private DatePickerMonthPresenter getDatePickerMonthPresenter() {
        return new DatePickerMonthPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.timeSelectionRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.datePickerMonthConverterProvider.get());
      }

      private DatePickerYearPresenter getDatePickerYearPresenter() {
        return new DatePickerYearPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.timeSelectionRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.datePickerYearConverterProvider.get());
      }

      private DatePickerCustomPresenter getDatePickerCustomPresenter() {
        return new DatePickerCustomPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.timeSelectionRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.datePickerCustomConverterProvider.get());
      }

      /**
       * Takes only TimeHelper.
       */
      private DatePickerPresenter getDatePickerPresenter() {
        return new DatePickerPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get());
      }

      /**
       * ActivityComponentImpl.this.getRouter() and plain getRouter() call the same method; the
       * qualified form only makes the enclosing class explicit.
       */
      private TableToolbarPresenter getTableToolbarPresenter() {
        return new TableToolbarPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.refresherProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.settingsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.timeSelectionRelayProvider.get(), getToolbarDateConverter());
      }

      /**
       * Holds the shared LogOutHelper and both data stores, together with the settings relay.
       */
      private SettingsPresenter getSettingsPresenter() {
        return new SettingsPresenter(DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.logOutHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.providesGeneralDataStoreProvider.get(), DaggerAnalyticsApplicationComponent.this.settingsRepositoryRelayProvider.get());
      }

      /**
       * Shares the selected IP store with IpDetailsPresenter and the IP details converter.
       */
      private ActivityLogDetailsPresenter getActivityLogDetailsPresenter() {
        return new ActivityLogDetailsPresenter(DaggerAnalyticsApplicationComponent.this.activityLogRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.activityLogDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.providesSelectedIpStoreProvider.get());
      }

      private ActivityLogCardPresenter getActivityLogCardPresenter() {
        return new ActivityLogCardPresenter(DaggerAnalyticsApplicationComponent.this.activityLogRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.activityLogCardConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      /**
       * Gets the activity log relay and repository along with the selected IP store. It takes no
       * Router.
       */
      private IpDetailsPresenter getIpDetailsPresenter() {
        return new IpDetailsPresenter(DaggerAnalyticsApplicationComponent.this.activityLogRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.ipDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.activityLogRepositoryProvider.get(), DaggerAnalyticsApplicationComponent.this.providesSelectedIpStoreProvider.get());
      }

      /**
       * Takes eight arguments, the most of any presenter here, including Params from the activity
       * component and TimeHelper.
       */
      private TrafficOverviewDetailsPresenter getTrafficOverviewDetailsPresenter() {
        return new TrafficOverviewDetailsPresenter(DaggerAnalyticsApplicationComponent.this.trafficOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.trafficOverviewDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.granularityHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.comparisonHelperProvider.get(), ActivityComponentImpl.this.providesParamsProvider.get(), DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get());
      }

      private DeviceTypeDetailsPresenter getDeviceTypeDetailsPresenter() {
        return new DeviceTypeDetailsPresenter(DaggerAnalyticsApplicationComponent.this.trafficOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.deviceTypeDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      /**
       * Reads the commerce overview relay, the same one the commerce card and details presenters
       * use.
       */
      private TopProductsCardPresenter getTopProductsCardPresenter() {
        return new TopProductsCardPresenter(DaggerAnalyticsApplicationComponent.this.commerceOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.topProductsCardConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      private TopProductsDetailsPresenter getTopProductsDetailsPresenter() {
        return new TopProductsDetailsPresenter(DaggerAnalyticsApplicationComponent.this.commerceOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.topProductsDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      /**
       * Combines the filtered relay with the filtered cache, which the purchase funnel details
       * converter also holds.
       */
      private PurchaseFunnelDetailsPresenter getPurchaseFunnelDetailsPresenter() {
        return new PurchaseFunnelDetailsPresenter(DaggerAnalyticsApplicationComponent.this.filteredPurchaseFunnelRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.purchaseFunnelDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.providesFilteredPurchaseFunnelCacheProvider.get());
      }

      private AbandonedCartDetailsPresenter getAbandonedCartDetailsPresenter() {
        return new AbandonedCartDetailsPresenter(DaggerAnalyticsApplicationComponent.this.abandonedCartRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.abandonedCartDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      /**
       * Needs only a Router.
       */
      private ActivityLogToolbarPresenter getActivityLogToolbarPresenter() {
        return new ActivityLogToolbarPresenter(ActivityComponentImpl.this.getRouter());
      }

      /**
       * Holds both the products relay and the filtered purchase funnel relay, plus the filtered
       * cache.
       */
      private ProductsPresenter getProductsPresenter() {
        return new ProductsPresenter(DaggerAnalyticsApplicationComponent.this.productsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.productsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.providesFilteredPurchaseFunnelCacheProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.filteredPurchaseFunnelRepositoryRelayProvider.get());
      }

      /**
       * Shares the products relay with ProductsPresenter.
       */
      private ProductsToolbarPresenter getProductsToolbarPresenter() {
        return new ProductsToolbarPresenter(getRouter(), DaggerAnalyticsApplicationComponent.this.productsRepositoryRelayProvider.get());
      }

      private SubscribersCardPresenter getSubscribersCardPresenter() {
        return new SubscribersCardPresenter(DaggerAnalyticsApplicationComponent.this.subscribersRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.subscribersCardConverterProvider.get(), getRouter());
      }

      /**
       * Also takes the granularity and comparison helpers, matching its repository.
       */
      private SubscribersDetailsPresenter getSubscribersDetailsPresenter() {
        return new SubscribersDetailsPresenter(DaggerAnalyticsApplicationComponent.this.subscribersRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.subscribersDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.granularityHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.comparisonHelperProvider.get());
      }

      /**
       * Holds the shared LogOutHelper and the logged-in store.
       */
      private NoPermissionsPresenter getNoPermissionsPresenter() {
        return new NoPermissionsPresenter(DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.logOutHelperProvider.get());
      }

      /**
       * Reads only the general data store and a Router.
       */
      private RmaCardPresenter getRmaCardPresenter() {
        return new RmaCardPresenter(DaggerAnalyticsApplicationComponent.this.providesGeneralDataStoreProvider.get(), getRouter());
      }

      /**
       * Holds a Router and the shared LogOutHelper.
       */
      private SitesToolbarPresenter getSitesToolbarPresenter() {
        return new SitesToolbarPresenter(getRouter(), DaggerAnalyticsApplicationComponent.this.logOutHelperProvider.get());
      }

      private GeographyOverviewCardPresenter getGeographyOverviewCardPresenter() {
        return new GeographyOverviewCardPresenter(DaggerAnalyticsApplicationComponent.this.geographyOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.geographyOverviewCardConverterProvider.get(), getRouter());
      }

      /**
       * Receives the relay, the repository and the Refresher, like the traffic sources details
       * presenter.
       */
      private GeographyOverviewDetailsPresenter getGeographyOverviewDetailsPresenter() {
        return new GeographyOverviewDetailsPresenter(DaggerAnalyticsApplicationComponent.this.geographyOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.geographyOverviewDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.geographyOverviewRepositoryProvider.get(), DaggerAnalyticsApplicationComponent.this.refresherProvider.get());
      }

      private FormConversionsCardPresenter getFormConversionsCardPresenter() {
        return new FormConversionsCardPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.formConversionsCardConverterProvider.get(), getRouter());
      }

      private FormConversionsDetailsPresenter getFormConversionsDetailsPresenter() {
        return new FormConversionsDetailsPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.formConversionsDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get());
      }

      /**
       * Takes both single-details converters, form and button, together with this component's
       * Params.
       */
      private FormConversionsSingleDetailsPresenter getFormConversionsSingleDetailsPresenter() {
        return new FormConversionsSingleDetailsPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.formConversionsSingleDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.buttonConversionsSingleDetailsConverterProvider.get(), providesParamsProvider.get());
      }

      private ButtonConversionsCardPresenter getButtonConversionsCardPresenter() {
        return new ButtonConversionsCardPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.buttonConversionsCardConverterProvider.get(), getRouter());
      }

      private ButtonConversionsDetailsPresenter getButtonConversionsDetailsPresenter() {
        return new ButtonConversionsDetailsPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.buttonConversionsDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get());
      }

      /**
       * Built on the sites relay rather than the push settings relay.
       */
      private PushSettingsPresenter getPushSettingsPresenter() {
        return new PushSettingsPresenter(DaggerAnalyticsApplicationComponent.this.sitesRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.pushSettingsConverterProvider.get(), getRouter());
      }

      /**
       * Uses the push settings relay and this component's Params.
       */
      private SingleSitePushSettingsPresenter getSingleSitePushSettingsPresenter() {
        return new SingleSitePushSettingsPresenter(DaggerAnalyticsApplicationComponent.this.pushSettingsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.singleSitePushSettingsConverterProvider.get(), getRouter(), providesParamsProvider.get());
      }

      private GoogleSearchCardPresenter getGoogleSearchCardPresenter() {
        return new GoogleSearchCardPresenter(DaggerAnalyticsApplicationComponent.this.googleSearchRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.googleSearchCardConverterProvider.get(), getRouter());
      }

      private GoogleSearchDetailsPresenter getGoogleSearchDetailsPresenter() {
        return new GoogleSearchDetailsPresenter(DaggerAnalyticsApplicationComponent.this.googleSearchRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.googleSearchDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(), getRouter());
      }

      /**
       * Takes only TimeHelper.
       */
      private TabbedDatePickerPresenter getTabbedDatePickerPresenter() {
        return new TabbedDatePickerPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get());
      }

      /**
       * Shares the push settings relay with the push listener service and LogOutHelper.
       */
      private TrafficAlertsPromoPresenter getTrafficAlertsPromoPresenter() {
        return new TrafficAlertsPromoPresenter(getRouter(), DaggerAnalyticsApplicationComponent.this.pushSettingsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get());
      }

      /**
       * Reads the anomaly report cache directly alongside its relay and Params.
       */
      private AnomalyReportDetailsPresenter getAnomalyReportDetailsPresenter() {
        return new AnomalyReportDetailsPresenter(DaggerAnalyticsApplicationComponent.this.anomalyReportRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.providesAnomalyReportCacheProvider.get(), providesParamsProvider.get(), DaggerAnalyticsApplicationComponent.this.anomalyReportDetailsConverterProvider.get(), getRouter());
      }

      /**
       * New on each call, built on the application context.
       */
      private TestDeviceChecker getTestDeviceChecker() {
        return new TestDeviceChecker(DaggerAnalyticsApplicationComponent.this.provideApplicationContextProvider.get());
      }

      /**
       * Built new on each call from a new factory, the auth, general and logged-in stores, and a
       * new device checker.
       */
      private FeedbackZendeskHelper getFeedbackZendeskHelper() {
        return new FeedbackZendeskHelper(getZendeskFactory(), DaggerAnalyticsApplicationComponent.this.providesAuthStoreProvider.get(), DaggerAnalyticsApplicationComponent.this.providesGeneralDataStoreProvider.get(), DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get(), getTestDeviceChecker());
      }

      /**
       * Combines this component's Params, a new Router and a new feedback helper.
       */
      private AppFeedbackPresenter getAppFeedbackPresenter() {
        return new AppFeedbackPresenter(providesParamsProvider.get(), getRouter(), getFeedbackZendeskHelper());
      }

      /**
       * New on each call; only the Gson it wraps is shared.
       */
      private AnomalyFeedbackConverter getAnomalyFeedbackConverter() {
        return new AnomalyFeedbackConverter(DaggerAnalyticsApplicationComponent.this.providesGsonProvider.get());
      }

      /**
       * Reads the traffic overview relay and gets a new converter each time.
       */
      private AnomalyFeedbackPresenter getAnomalyFeedbackPresenter() {
        return new AnomalyFeedbackPresenter(providesParamsProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.trafficOverviewRepositoryRelayProvider.get(), getAnomalyFeedbackConverter());
      }

      /**
       * Each public inject overload here only forwards to its private injector; the injector is
       * chosen by the static type of the argument.
       */
      @Override
      public void inject(SitesListView view) {
        injectSitesListView(view);
      }

      @Override
      public void inject(CommerceOverviewCardView view) {
        injectCommerceOverviewCardView(view);
      }

      @Override
      public void inject(TrafficOverviewCardView view) {
        injectTrafficOverviewCardView(view);
      }

      @Override
      public void inject(PurchaseFunnelCardView view) {
        injectPurchaseFunnelCardView(view);
      }

      @Override
      public void inject(PopularContentCardView view) {
        injectPopularContentCardView(view);
      }

      @Override
      public void inject(AbandonedCartCardView view) {
        injectAbandonedCartCardView(view);
      }

      @Override
      public void inject(TrafficSourcesCardView view) {
        injectTrafficSourcesCardView(view);
      }

      @Override
      public void inject(OverviewToolbarView view) {
        injectOverviewToolbarView(view);
      }

      @Override
      public void inject(DeviceTypeCardView view) {
        injectDeviceTypeCardView(view);
      }

      @Override
      public void inject(DetailsToolbarView view) {
        injectDetailsToolbarView(view);
      }

      @Override
      public void inject(OverviewListView view) {
        injectOverviewListView(view);
      }

      @Override
      public void inject(TrafficOverviewDetailsView view) {
        injectTrafficOverviewDetailsView(view);
      }

      @Override
      public void inject(PurchaseFunnelDetailsView view) {
        injectPurchaseFunnelDetailsView(view);
      }

      @Override
      public void inject(AbandonedCartDetailsView view) {
        injectAbandonedCartDetailsView(view);
      }

      @Override
      public void inject(RefresherLayout layout) {
        injectRefresherLayout(layout);
      }

      @Override
      public void inject(CommerceOverviewDetailsView view) {
        injectCommerceOverviewDetailsView(view);
      }

      @Override
      public void inject(PopularContentDetailsView view) {
        injectPopularContentDetailsView(view);
      }

      @Override
      public void inject(TrafficSourcesDetailsView view) {
        injectTrafficSourcesDetailsView(view);
      }

      @Override
      public void inject(DatePickerDayView view) {
        injectDatePickerDayView(view);
      }

      @Override
      public void inject(DatePickerWeekView view) {
        injectDatePickerWeekView(view);
      }

      @Override
      public void inject(DatePickerMonthView view) {
        injectDatePickerMonthView(view);
      }

      @Override
      public void inject(DatePickerYearView view) {
        injectDatePickerYearView(view);
      }

      @Override
      public void inject(DatePickerCustomView view) {
        injectDatePickerCustomView(view);
      }

      @Override
      public void inject(DeviceTypeDetailsView view) {
        injectDeviceTypeDetailsView(view);
      }

      @Override
      public void inject(TopProductsCardView view) {
        injectTopProductsCardView(view);
      }

      @Override
      public void inject(TopProductsDetailsView view) {
        injectTopProductsDetailsView(view);
      }

      @Override
      public void inject(DatePickerView view) {
        injectDatePickerView(view);
      }

      @Override
      public void inject(ActivityLogCardView view) {
        injectActivityLogCardView(view);
      }

      @Override
      public void inject(ActivityLogDetailsView view) {
        injectActivityLogDetailsView(view);
      }

      @Override
      public void inject(ActivityLogToolbarView view) {
        injectActivityLogToolbarView(view);
      }

      @Override
      public void inject(IpDetailsView view) {
        injectIpDetailsView(view);
      }

      @Override
      public void inject(SettingsView view) {
        injectSettingsView(view);
      }

      @Override
      public void inject(TableToolbarView view) {
        injectTableToolbarView(view);
      }

      @Override
      public void inject(ProductsView view) {
        injectProductsView(view);
      }

      @Override
      public void inject(ProductsToolbarView view) {
        injectProductsToolbarView(view);
      }

      @Override
      public void inject(SubscribersCardView view) {
        injectSubscribersCardView(view);
      }

      @Override
      public void inject(SubscribersDetailsView view) {
        injectSubscribersDetailsView(view);
      }

      @Override
      public void inject(NoPermissionView view) {
        injectNoPermissionView(view);
      }

      @Override
      public void inject(RmaCardView view) {
        injectRmaCardView(view);
      }

      @Override
      public void inject(SitesToolbarView view) {
        injectSitesToolbarView(view);
      }

      @Override
      public void inject(GeographyOverviewCardView view) {
        injectGeographyOverviewCardView(view);
      }

      @Override
      public void inject(GeographyOverviewDetailsView view) {
        injectGeographyOverviewDetailsView(view);
      }

      @Override
      public void inject(FormConversionsCardView view) {
        injectFormConversionsCardView(view);
      }

      @Override
      public void inject(FormConversionsDetailsView view) {
        injectFormConversionsDetailsView(view);
      }

      @Override
      public void inject(FormConversionsSingleDetailsView view) {
        injectFormConversionsSingleDetailsView(view);
      }

      @Override
      public void inject(ButtonConversionsCardView view) {
        injectButtonConversionsCardView(view);
      }

      @Override
      public void inject(ButtonConversionsDetailsView view) {
        injectButtonConversionsDetailsView(view);
      }

      @Override
      public void inject(BubbleView view) {
        injectBubbleView(view);
      }

      @Override
      public void inject(PushSettingsView view) {
        injectPushSettingsView(view);
      }

      @Override
      public void inject(SingleSitePushSettingsView view) {
        injectSingleSitePushSettingsView(view);
      }

      @Override
      public void inject(GoogleSearchCardView view) {
        injectGoogleSearchCardView(view);
      }

      @Override
      public void inject(GoogleSearchDetailsView view) {
        injectGoogleSearchDetailsView(view);
      }

      @Override
      public void inject(TabbedDatePickerDialog dialog) {
        injectTabbedDatePickerDialog(dialog);
      }

      @Override
      public void inject(TrafficAlertsPromoView view) {
        injectTrafficAlertsPromoView(view);
      }

      @Override
      public void inject(AnomalyReportDetailsView view) {
        injectAnomalyReportDetailsView(view);
      }

      @Override
      public void inject(AppFeedbackView view) {
        injectAppFeedbackView(view);
      }

      @Override
      public void inject(AnomalyFeedbackView view) {
        injectAnomalyFeedbackView(view);
      }

      /**
       * Sets only the presenter; the sites list view receives no ActionRouter here.
       */
      @CanIgnoreReturnValue
      private SitesListView injectSitesListView(SitesListView instance) {
        SitesListView_MembersInjector.injectPresenter(instance, getSitesListPresenter());
        return instance;
      }

      /**
       * Card views get the ActionRouter through the shared base-card injector before their
       * presenter. The router comes from the activity component's cached provider, so all cards in
       * one activity share it.
       */
      @CanIgnoreReturnValue
      private CommerceOverviewCardView injectCommerceOverviewCardView(
          CommerceOverviewCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        CommerceOverviewCardView_MembersInjector.injectPresenter(instance, getCommerceOverviewCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private TrafficOverviewCardView injectTrafficOverviewCardView(
          TrafficOverviewCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        TrafficOverviewCardView_MembersInjector.injectPresenter(instance, getTrafficOverviewCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private PurchaseFunnelCardView injectPurchaseFunnelCardView(PurchaseFunnelCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PurchaseFunnelCardView_MembersInjector.injectPresenter(instance, getPurchaseFunnelCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private PopularContentCardView injectPopularContentCardView(PopularContentCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PopularContentCardView_MembersInjector.injectPresenter(instance, getPopularContentCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private AbandonedCartCardView injectAbandonedCartCardView(AbandonedCartCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        AbandonedCartCardView_MembersInjector.injectPresenter(instance, getAbandonedCartCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private TrafficSourcesCardView injectTrafficSourcesCardView(TrafficSourcesCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        TrafficSourcesCardView_MembersInjector.injectPresenter(instance, getTrafficSourcesCardPresenter());
        return instance;
      }

      /**
       * Sets only a new toolbar presenter.
       */
      @CanIgnoreReturnValue
      private OverviewToolbarView injectOverviewToolbarView(OverviewToolbarView instance) {
        OverviewToolbarView_MembersInjector.injectPresenter(instance, getOverviewToolbarPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DeviceTypeCardView injectDeviceTypeCardView(DeviceTypeCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        DeviceTypeCardView_MembersInjector.injectPresenter(instance, getDeviceTypeCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DetailsToolbarView injectDetailsToolbarView(DetailsToolbarView instance) {
        // The injected member is named injectDetailsToolbarPresenter, not injectPresenter, so a
        // rename on the view side must keep this name matched.
        DetailsToolbarView_MembersInjector.injectDetailsToolbarPresenter(instance, getDetailsToolbarPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private OverviewListView injectOverviewListView(OverviewListView instance) {
        OverviewListView_MembersInjector.injectPresenter(instance, getOverviewListPresenter());
        return instance;
      }

      /**
       * Details views are set presenter first, then router, then a new DetailsViewAnimator, so no
       * two views share an animator.
       */
      @CanIgnoreReturnValue
      private TrafficOverviewDetailsView injectTrafficOverviewDetailsView(
          TrafficOverviewDetailsView instance) {
        TrafficOverviewDetailsView_MembersInjector.injectPresenter(instance, getTrafficOverviewDetailsPresenter());
        TrafficOverviewDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        TrafficOverviewDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private PurchaseFunnelDetailsView injectPurchaseFunnelDetailsView(
          PurchaseFunnelDetailsView instance) {
        PurchaseFunnelDetailsView_MembersInjector.injectPresenter(instance, getPurchaseFunnelDetailsPresenter());
        PurchaseFunnelDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PurchaseFunnelDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private AbandonedCartDetailsView injectAbandonedCartDetailsView(
          AbandonedCartDetailsView instance) {
        AbandonedCartDetailsView_MembersInjector.injectPresenter(instance, getAbandonedCartDetailsPresenter());
        AbandonedCartDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        AbandonedCartDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private RefresherLayout injectRefresherLayout(RefresherLayout instance) {
        // The presenter wraps the shared Refresher, the same one the toolbars and the overview
        // activity presenter use.
        RefresherLayout_MembersInjector.injectPresenter(instance, getRefresherPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private CommerceOverviewDetailsView injectCommerceOverviewDetailsView(
          CommerceOverviewDetailsView instance) {
        CommerceOverviewDetailsView_MembersInjector.injectPresenter(instance, getCommerceOverviewDetailsPresenter());
        CommerceOverviewDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        CommerceOverviewDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private PopularContentDetailsView injectPopularContentDetailsView(
          PopularContentDetailsView instance) {
        PopularContentDetailsView_MembersInjector.injectPresenter(instance, getPopularContentDetailsPresenter());
        PopularContentDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PopularContentDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      /**
       * This view's animator member is injectDetailViewAnimator rather than injectViewAnimator, so
       * the name must match the view's own injector.
       */
      @CanIgnoreReturnValue
      private TrafficSourcesDetailsView injectTrafficSourcesDetailsView(
          TrafficSourcesDetailsView instance) {
        TrafficSourcesDetailsView_MembersInjector.injectPresenter(instance, getTrafficSourcesDetailsPresenter());
        TrafficSourcesDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        TrafficSourcesDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerDayView injectDatePickerDayView(DatePickerDayView instance) {
        DatePickerDayView_MembersInjector.injectPresenter(instance, getDatePickerDayPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerWeekView injectDatePickerWeekView(DatePickerWeekView instance) {
        DatePickerWeekView_MembersInjector.injectPresenter(instance, getDatePickerWeekPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerMonthView injectDatePickerMonthView(DatePickerMonthView instance) {
        DatePickerMonthView_MembersInjector.injectPresenter(instance, getDatePickerMonthPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerYearView injectDatePickerYearView(DatePickerYearView instance) {
        DatePickerYearView_MembersInjector.injectPresenter(instance, getDatePickerYearPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerCustomView injectDatePickerCustomView(DatePickerCustomView instance) {
        DatePickerCustomView_MembersInjector.injectPresenter(instance, getDatePickerCustomPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DeviceTypeDetailsView injectDeviceTypeDetailsView(DeviceTypeDetailsView instance) {
        DeviceTypeDetailsView_MembersInjector.injectPresenter(instance, getDeviceTypeDetailsPresenter());
        // Unqualified provideActionRouterProvider resolves to the activity component's field, the
        // same one that earlier methods reach through ActivityComponentImpl.this.
        DeviceTypeDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        DeviceTypeDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private TopProductsCardView injectTopProductsCardView(TopProductsCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        TopProductsCardView_MembersInjector.injectPresenter(instance, getTopProductsCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private TopProductsDetailsView injectTopProductsDetailsView(TopProductsDetailsView instance) {
        TopProductsDetailsView_MembersInjector.injectPresenter(instance, getTopProductsDetailsPresenter());
        TopProductsDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        TopProductsDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerView injectDatePickerView(DatePickerView instance) {
        DatePickerView_MembersInjector.injectPresenter(instance, getDatePickerPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private ActivityLogCardView injectActivityLogCardView(ActivityLogCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ActivityLogCardView_MembersInjector.injectPresenter(instance, getActivityLogCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private ActivityLogDetailsView injectActivityLogDetailsView(ActivityLogDetailsView instance) {
        ActivityLogDetailsView_MembersInjector.injectPresenter(instance, getActivityLogDetailsPresenter());
        ActivityLogDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ActivityLogDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private ActivityLogToolbarView injectActivityLogToolbarView(ActivityLogToolbarView instance) {
        ActivityLogToolbarView_MembersInjector.injectPresenter(instance, getActivityLogToolbarPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private IpDetailsView injectIpDetailsView(IpDetailsView instance) {
        IpDetailsView_MembersInjector.injectPresenter(instance, getIpDetailsPresenter());
        return instance;
      }

      /**
       * Receives a presenter and the router but no animator.
       */
      @CanIgnoreReturnValue
      private SettingsView injectSettingsView(SettingsView instance) {
        SettingsView_MembersInjector.injectPresenter(instance, getSettingsPresenter());
        SettingsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private TableToolbarView injectTableToolbarView(TableToolbarView instance) {
        TableToolbarView_MembersInjector.injectPresenter(instance, getTableToolbarPresenter());
        return instance;
      }

      /**
       * Receives a presenter and the router but no animator.
       */
      @CanIgnoreReturnValue
      private ProductsView injectProductsView(ProductsView instance) {
        ProductsView_MembersInjector.injectPresenter(instance, getProductsPresenter());
        ProductsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private ProductsToolbarView injectProductsToolbarView(ProductsToolbarView instance) {
        ProductsToolbarView_MembersInjector.injectPresenter(instance, getProductsToolbarPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private SubscribersCardView injectSubscribersCardView(SubscribersCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        SubscribersCardView_MembersInjector.injectPresenter(instance, getSubscribersCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private SubscribersDetailsView injectSubscribersDetailsView(SubscribersDetailsView instance) {
        SubscribersDetailsView_MembersInjector.injectPresenter(instance, getSubscribersDetailsPresenter());
        SubscribersDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        SubscribersDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      /**
       * Sets only the presenter.
       */
      @CanIgnoreReturnValue
      private NoPermissionView injectNoPermissionView(NoPermissionView instance) {
        NoPermissionView_MembersInjector.injectPresenter(instance, getNoPermissionsPresenter());
        return instance;
      }

      /**
       * Also goes through the base-card injector, so it receives the shared router like the other
       * cards.
       */
      @CanIgnoreReturnValue
      private RmaCardView injectRmaCardView(RmaCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        RmaCardView_MembersInjector.injectPresenter(instance, getRmaCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private SitesToolbarView injectSitesToolbarView(SitesToolbarView instance) {
        SitesToolbarView_MembersInjector.injectPresenter(instance, getSitesToolbarPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private GeographyOverviewCardView injectGeographyOverviewCardView(GeographyOverviewCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        GeographyOverviewCardView_MembersInjector.injectPresenter(instance, getGeographyOverviewCardPresenter());
        return instance;
      }

      /**
       * Uses injectDetailViewAnimator, like the traffic sources, form and button details views.
       */
      @CanIgnoreReturnValue
      private GeographyOverviewDetailsView injectGeographyOverviewDetailsView(GeographyOverviewDetailsView instance) {
        GeographyOverviewDetailsView_MembersInjector.injectPresenter(instance, getGeographyOverviewDetailsPresenter());
        GeographyOverviewDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        GeographyOverviewDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private FormConversionsCardView injectFormConversionsCardView(FormConversionsCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        FormConversionsCardView_MembersInjector.injectPresenter(instance, getFormConversionsCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private FormConversionsDetailsView injectFormConversionsDetailsView(FormConversionsDetailsView instance) {
        FormConversionsDetailsView_MembersInjector.injectPresenter(instance, getFormConversionsDetailsPresenter());
        FormConversionsDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        FormConversionsDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private FormConversionsSingleDetailsView injectFormConversionsSingleDetailsView(
          FormConversionsSingleDetailsView instance) {
        // Same three steps as the other details views: presenter, router and a new animator.
        FormConversionsSingleDetailsView_MembersInjector.injectPresenter(instance,
            getFormConversionsSingleDetailsPresenter());
        FormConversionsSingleDetailsView_MembersInjector.injectActionRouter(instance,
            provideActionRouterProvider.get());
        FormConversionsSingleDetailsView_MembersInjector.injectDetailViewAnimator(instance,
            new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private ButtonConversionsCardView injectButtonConversionsCardView(ButtonConversionsCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ButtonConversionsCardView_MembersInjector.injectPresenter(instance, getButtonConversionsCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private ButtonConversionsDetailsView injectButtonConversionsDetailsView(ButtonConversionsDetailsView instance) {
        ButtonConversionsDetailsView_MembersInjector.injectPresenter(instance, getButtonConversionsDetailsPresenter());
        ButtonConversionsDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ButtonConversionsDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      /**
       * The only view here without a presenter. It receives a new BubbleFormatter on each
       * injection.
       */
      @CanIgnoreReturnValue
      private BubbleView injectBubbleView(BubbleView instance) {
        BubbleView_MembersInjector.injectBubbleFormatter(instance, new BubbleFormatter());
        return instance;
      }

      @CanIgnoreReturnValue
      private PushSettingsView injectPushSettingsView(PushSettingsView instance) {
        PushSettingsView_MembersInjector.injectPresenter(instance, getPushSettingsPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private SingleSitePushSettingsView injectSingleSitePushSettingsView(SingleSitePushSettingsView instance) {
        SingleSitePushSettingsView_MembersInjector.injectPresenter(instance, getSingleSitePushSettingsPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private GoogleSearchCardView injectGoogleSearchCardView(GoogleSearchCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        GoogleSearchCardView_MembersInjector.injectPresenter(instance, getGoogleSearchCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private GoogleSearchDetailsView injectGoogleSearchDetailsView(GoogleSearchDetailsView instance) {
        GoogleSearchDetailsView_MembersInjector.injectPresenter(instance, getGoogleSearchDetailsPresenter());
        GoogleSearchDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        GoogleSearchDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      /**
       * The dialog gets a new presenter holding only TimeHelper.
       */
      @CanIgnoreReturnValue
      private TabbedDatePickerDialog injectTabbedDatePickerDialog(TabbedDatePickerDialog instance) {
        TabbedDatePickerDialog_MembersInjector.injectPresenter(instance, getTabbedDatePickerPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private TrafficAlertsPromoView injectTrafficAlertsPromoView(TrafficAlertsPromoView instance) {
        TrafficAlertsPromoView_MembersInjector.injectPresenter(instance, getTrafficAlertsPromoPresenter());
        return instance;
      }

      /**
       * Sets only the presenter; Params reaches it through the presenter, not the view.
       */
      @CanIgnoreReturnValue
      private AnomalyReportDetailsView injectAnomalyReportDetailsView(AnomalyReportDetailsView instance) {
        AnomalyReportDetailsView_MembersInjector.injectPresenter(instance, getAnomalyReportDetailsPresenter());
        return instance;
      }

      /**
       * Sets only the presenter, which carries Params, a Router and the feedback helper.
       */
      @CanIgnoreReturnValue
      private AppFeedbackView injectAppFeedbackView(AppFeedbackView instance) {
        AppFeedbackView_MembersInjector.injectPresenter(instance, getAppFeedbackPresenter());
        return instance;
      }

      /**
       * Sets only the presenter, which carries Params, a Router, the traffic overview relay and a
       * new converter.
       */
      @CanIgnoreReturnValue
      private AnomalyFeedbackView injectAnomalyFeedbackView(AnomalyFeedbackView instance) {
        AnomalyFeedbackView_MembersInjector.injectPresenter(instance, getAnomalyFeedbackPresenter());
        return instance;
      }
    }
  }
}
