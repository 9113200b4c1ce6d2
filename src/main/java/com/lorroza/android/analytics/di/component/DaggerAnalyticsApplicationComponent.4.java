package com.lorroza.android.analytics.di.component;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import com.lorroza.android.analytics.business.DomainHelper;
import com.lorroza.android.analytics.business.DomainHelper_Factory;
import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.business.LogOutHelper_Factory;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.MetricHelper_Factory;
import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.business.SiteHelper_Factory;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvideResourcesFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesProductsClientFactory;
import com.lorroza.android.analytics.internal.StringResolver_Factory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideResourcesFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvideSelectedMetricSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesAnomalyReportSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesProductsSharedPrefsFactory;
import com.lorroza.android.analytics.internal.module.InternalModule_ProvidesSelectedIpSharedPrefsFactory;
import com.lorroza.android.analytics.repository.AnomalyReportRepository;
import com.lorroza.android.analytics.repository.AnomalyReportRepository_Factory;
import com.lorroza.android.analytics.repository.GoogleSearchRepository;
import com.lorroza.android.analytics.repository.GoogleSearchRepository_Factory;
import com.lorroza.android.analytics.repository.ProductsRepository;
import com.lorroza.android.analytics.repository.ProductsRepository_Factory;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay_Factory;
import com.lorroza.android.analytics.repositoryrelay.Refresher_Factory;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay_Factory;
import com.lorroza.android.analytics.store.CacheHelper;
import com.lorroza.android.analytics.store.CacheHelper_Factory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesAnomalyReportCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesProductsCacheFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedIpStoreFactory;
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSelectedMetricStoreFactory;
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
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter_Factory;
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
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter_Factory;
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter_Factory;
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
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter_Factory;
import com.lorroza.android.analytics.ui.util.StrikeThroughTextFormatter_Factory;
import com.lorroza.android.appmanagement.AppManagementHelper;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider per binding and wires them in the initialize methods. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards, so
 * these single instances last as long as this component instance.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  /**
   * Each field stays null until an initialize method assigns it.
   */
  private Provider<AbandonedCartCardConverter> abandonedCartCardConverterProvider;
  private Provider<AbandonedCartDetailsConverter> abandonedCartDetailsConverterProvider;
  private Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;
  private Provider<ActivityLogCardConverter> activityLogCardConverterProvider;
  private Provider<ActivityLogDetailsConverter> activityLogDetailsConverterProvider;
  private Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider;
  private Provider<AnomalyReportDetailsConverter> anomalyReportDetailsConverterProvider;
  private Provider<AnomalyReportRepository> anomalyReportRepositoryProvider;
  private Provider<AnomalyReportRepositoryRelay> anomalyReportRepositoryRelayProvider;
  private Provider<AuthExpiredRelay> authExpiredRelayProvider;
  private Provider<ButtonConversionsCardConverter> buttonConversionsCardConverterProvider;
  private Provider<ButtonConversionsDetailsConverter> buttonConversionsDetailsConverterProvider;
  private Provider<ButtonConversionsSharedConverter> buttonConversionsSharedConverterProvider;
  private Provider<ButtonConversionsSingleDetailsConverter> buttonConversionsSingleDetailsConverterProvider;
  private Provider<CacheHelper> cacheHelperProvider;
  private Provider<CommerceOverviewCardConverter> commerceOverviewCardConverterProvider;
  private Provider<CommerceOverviewDetailsConverter> commerceOverviewDetailsConverterProvider;
  private Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;
  private Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider;
  private Provider<DatePickerCustomConverter> datePickerCustomConverterProvider;
  private Provider<DatePickerDayConverter> datePickerDayConverterProvider;
  private Provider<DatePickerMonthConverter> datePickerMonthConverterProvider;
  private Provider<DatePickerSharedConverter> datePickerSharedConverterProvider;
  private Provider<DatePickerWeekConverter> datePickerWeekConverterProvider;
  private Provider<DatePickerYearConverter> datePickerYearConverterProvider;
  private Provider<DeviceTypeCardConverter> deviceTypeCardConverterProvider;
  private Provider<DeviceTypeDetailsConverter> deviceTypeDetailsConverterProvider;
  private Provider<DomainHelper> domainHelperProvider;
  private Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;
  private Provider<FormConversionsCardConverter> formConversionsCardConverterProvider;
  private Provider<FormConversionsDetailsConverter> formConversionsDetailsConverterProvider;
  private Provider<FormConversionsSharedConverter> formConversionsSharedConverterProvider;
  private Provider<FormConversionsSingleDetailsConverter> formConversionsSingleDetailsConverterProvider;
  private Provider<GeographyOverviewCardConverter> geographyOverviewCardConverterProvider;
  private Provider<GeographyOverviewDetailsConverter> geographyOverviewDetailsConverterProvider;
  private Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider;
  private Provider<GeographyOverviewSharedConverter> geographyOverviewSharedConverterProvider;
  private Provider<GoogleSearchCardConverter> googleSearchCardConverterProvider;
  private Provider<GoogleSearchConversionsUtils> googleSearchConversionsUtilsProvider;
  private Provider<GoogleSearchDetailsConverter> googleSearchDetailsConverterProvider;
  private Provider<GoogleSearchRepository> googleSearchRepositoryProvider;
  private Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider;
  private Provider<IpDetailsConverter> ipDetailsConverterProvider;
  private Provider<LogOutHelper> logOutHelperProvider;
  private Provider<MetricHelper> metricHelperProvider;
  private Provider<OverviewOrderHelper> overviewOrderHelperProvider;
  private Provider<PopularContentCardConverter> popularContentCardConverterProvider;
  private Provider<PopularContentDetailsConverter> popularContentDetailsConverterProvider;
  private Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;
  private Provider<ProductsConverter> productsConverterProvider;
  private Provider<ProductsRepository> productsRepositoryProvider;
  private Provider<ProductsRepositoryRelay> productsRepositoryRelayProvider;
  private Provider<AppManagementHelper> provideAppManagementHelperProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Resources> provideResourcesProvider;
  /**
   * This is a second Resources binding, separate from provideResourcesProvider. That one comes
   * from ApplicationModule, and this one comes from InternalModule through the application
   * context. Each is its own lazily created instance, and a consumer gets whichever field it is
   * handed.
   */
  private Provider<Resources> provideResourcesProvider2;
  private Provider<SharedPreferences> provideSelectedMetricSharedPrefsProvider;

  /**
   * Each create() call below receives the value a Provider field holds at that moment, not a later
   * lookup. Any provider must therefore be assigned on an earlier line than every line that passes
   * it on. Fields read here but assigned elsewhere, such as providesAuthStoreProvider,
   * timeHelperProvider and settingsRepositoryProvider, must be set before this method runs.
   * Otherwise null is captured, and the failure shows up only when a dependent object is first
   * requested. The module argument is used only for the Resources binding.
   */
  private void initialize2(ApplicationModule module) {  
    // Assigned first in this method because the relay on the next line captures it, and that relay
    // in turn goes into the Refresher.
    this.googleSearchRepositoryProvider = DoubleCheck.provider(GoogleSearchRepository_Factory.create(providesAnalyticsClientProvider, providesAuthStoreProvider, timeHelperProvider, providesGoogleSearchCacheProvider));
    this.googleSearchRepositoryRelayProvider = DoubleCheck.provider(GoogleSearchRepositoryRelay_Factory.create(googleSearchRepositoryProvider, authExpiredRelayProvider));
    // Takes fourteen relay and helper providers in a fixed order. All of them must be assigned by
    // this point, which is why the Google Search relay is set on the line above.
    this.refresherProvider = DoubleCheck.provider(Refresher_Factory.create(settingsRepositoryRelayProvider, overviewOrderHelperProvider, commerceOverviewRepositoryRelayProvider, trafficOverviewRepositoryRelayProvider, purchaseFunnelRepositoryRelayProvider, popularContentRepositoryRelayProvider, trafficSourcesRepositoryRelayProvider, abandonedCartRepositoryRelayProvider, activityLogRepositoryRelayProvider, subscribersRepositoryRelayProvider, filteredPurchaseFunnelRepositoryRelayProvider, geographyOverviewRepositoryRelayProvider, conversionsRepositoryRelayProvider, googleSearchRepositoryRelayProvider));
    // SharedPreferences factories are not wrapped, so this component does not keep their result.
    // The wrapped store on the next line asks for it once, when the store is first built.
    this.provideSelectedMetricSharedPrefsProvider = InternalModule_ProvideSelectedMetricSharedPrefsFactory.create(provideApplicationContextProvider);
    // Must come before logOutHelperProvider and metricHelperProvider, which both capture this
    // field. As a result, both receive the same store instance.
    this.providesSelectedMetricStoreProvider = DoubleCheck.provider(StoreModule_ProvidesSelectedMetricStoreFactory.create(provideSelectedMetricSharedPrefsProvider));
    this.providesProductsSharedPrefsProvider = InternalModule_ProvidesProductsSharedPrefsFactory.create(provideApplicationContextProvider);
    // Same DoubleCheck instance is later passed to ProductsRepository, so the repository and
    // CacheHelper share one products cache.
    this.providesProductsCacheProvider = DoubleCheck.provider(StoreModule_ProvidesProductsCacheFactory.create(providesProductsSharedPrefsProvider, providesGsonProvider));
    this.providesAnomalyReportSharedPrefsProvider = InternalModule_ProvidesAnomalyReportSharedPrefsFactory.create(provideApplicationContextProvider);
    // Shared by CacheHelper and AnomalyReportRepository, so this must precede both.
    this.providesAnomalyReportCacheProvider = DoubleCheck.provider(StoreModule_ProvidesAnomalyReportCacheFactory.create(providesAnomalyReportSharedPrefsProvider, providesGsonProvider));
    // Needs every cache provider already assigned, including the products and anomaly report
    // caches set just above. Those two are the same DoubleCheck instances that ProductsRepository
    // and AnomalyReportRepository receive further down, so CacheHelper holds the very objects
    // those repositories hold.
    this.cacheHelperProvider = DoubleCheck.provider(CacheHelper_Factory.create(providesSettingsCacheProvider, providesAbandonedCartCacheProvider, providesActivityLogCacheProvider, providesCommerceOverviewCacheProvider, providesPopularContentCacheProvider, providesProductsCacheProvider, providesPurchaseFunnelCacheProvider, providesSubscribersCacheProvider, providesTrafficOverviewCacheProvider, providesTrafficSourcesCacheProvider, providesFilteredPurchaseFunnelCacheProvider, providesGeographyOverviewCacheProvider, providesConversionsCacheProvider, providesSitesCacheProvider, providesGoogleSearchCacheProvider, providesAnomalyReportCacheProvider));
    // Captures cacheHelperProvider and providesSelectedMetricStoreProvider, so it has to stay
    // after both of their assignments.
    this.logOutHelperProvider = DoubleCheck.provider(LogOutHelper_Factory.create(providesAuthStoreProvider, providesLoggedInDataStoreProvider, providesSelectedMetricStoreProvider, providesTimePeriodStoreProvider, cacheHelperProvider, trackerHelperProvider, providesSelectedGranularityStoreProvider, providesSelectedComparisonStoreProvider, providesSiteConfigDataStoreProvider, providesApplicationProvider, pushSettingsRepositoryRelayProvider, providesClientProvider, provideAppManagementHelperProvider));
    this.sitesRepositoryRelayProvider = DoubleCheck.provider(SitesRepositoryRelay_Factory.create(sitesRepositoryProvider, authExpiredRelayProvider));
    // Start of a chain: DomainHelper feeds SiteHelper, and SiteHelper feeds SiteConverter. Each
    // link must be assigned before the next one captures it.
    this.domainHelperProvider = DoubleCheck.provider(DomainHelper_Factory.create(providesClientProvider));
    // Also captured by anomalyReportDetailsConverterProvider at the end of this method, so both
    // consumers share one SiteHelper.
    this.siteHelperProvider = DoubleCheck.provider(SiteHelper_Factory.create(domainHelperProvider, providesLoggedInDataStoreProvider));
    this.siteConverterProvider = DoubleCheck.provider(SiteConverter_Factory.create(providesLoggedInDataStoreProvider, siteHelperProvider));
    this.commerceOverviewCardConverterProvider = DoubleCheck.provider(CommerceOverviewCardConverter_Factory.create(settingsRepositoryProvider));
    this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(module));
    // Not wrapped in DoubleCheck, so every get() builds a new StringResolver. All converters shown
    // here that take it are wrapped themselves, so each one gets a single resolver when it is
    // first built. This line must stay after the line above because it captures
    // provideResourcesProvider.
    this.stringResolverProvider = StringResolver_Factory.create(provideResourcesProvider);
    this.trafficOverviewCardConverterProvider = DoubleCheck.provider(TrafficOverviewCardConverter_Factory.create(stringResolverProvider, settingsRepositoryProvider));
    // Even converters with no dependencies are wrapped, so one instance is reused for every
    // request.
    this.purchaseFunnelCardConverterProvider = DoubleCheck.provider(PurchaseFunnelCardConverter_Factory.create());
    this.popularContentCardConverterProvider = DoubleCheck.provider(PopularContentCardConverter_Factory.create());
    this.abandonedCartCardConverterProvider = DoubleCheck.provider(AbandonedCartCardConverter_Factory.create(timeHelperProvider));
    // Must precede every converter below that takes metricHelperProvider. Those converters all
    // share this one MetricHelper, and through it the single selected-metric store.
    this.metricHelperProvider = DoubleCheck.provider(MetricHelper_Factory.create(providesSelectedMetricStoreProvider, siteSelectionRelayProvider));
    this.trafficSourcesCardConverterProvider = DoubleCheck.provider(TrafficSourcesCardConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider));
    this.deviceTypeCardConverterProvider = DoubleCheck.provider(DeviceTypeCardConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider));
    this.trafficOverviewDetailsConverterProvider = DoubleCheck.provider(TrafficOverviewDetailsConverter_Factory.create(timeHelperProvider, metricHelperProvider, settingsRepositoryProvider));
    // Built from provideApplicationContextProvider, not from the module. Only
    // purchaseFunnelDetailsConverterProvider below takes this one, while StringResolver uses
    // provideResourcesProvider.
    this.provideResourcesProvider2 = DoubleCheck.provider(InternalModule_ProvideResourcesFactory.create(provideApplicationContextProvider));
    // Reads the filtered purchase funnel cache, the same provider that ProductsConverter and
    // CacheHelper receive.
    this.purchaseFunnelDetailsConverterProvider = DoubleCheck.provider(PurchaseFunnelDetailsConverter_Factory.create(providesFilteredPurchaseFunnelCacheProvider, provideResourcesProvider2));
    this.abandonedCartDetailsConverterProvider = DoubleCheck.provider(AbandonedCartDetailsConverter_Factory.create(timeHelperProvider));
    this.commerceOverviewDetailsConverterProvider = DoubleCheck.provider(CommerceOverviewDetailsConverter_Factory.create(timeHelperProvider, metricHelperProvider, settingsRepositoryProvider));
    this.popularContentDetailsConverterProvider = DoubleCheck.provider(PopularContentDetailsConverter_Factory.create(stringResolverProvider));
    this.trafficSourcesDetailsConverterProvider = DoubleCheck.provider(TrafficSourcesDetailsConverter_Factory.create(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider, overviewOrderHelperProvider));
    // The day, week, month, year and custom date picker converters below all capture this field,
    // so they share one DatePickerSharedConverter. This line must stay above them.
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
    // Unwrapped like the other SharedPreferences factories. The store on the next line is wrapped
    // and reads it once.
    this.providesSelectedIpSharedPrefsProvider = InternalModule_ProvidesSelectedIpSharedPrefsFactory.create(provideApplicationContextProvider);
    this.providesSelectedIpStoreProvider = DoubleCheck.provider(StoreModule_ProvidesSelectedIpStoreFactory.create(providesSelectedIpSharedPrefsProvider));
    // Depends on the selected IP store assigned on the line above.
    this.ipDetailsConverterProvider = DoubleCheck.provider(IpDetailsConverter_Factory.create(providesSelectedIpStoreProvider));
    // Built from providesRetrofitterProvider, which must already be set. The single client is then
    // used only by ProductsRepository here.
    this.providesProductsClientProvider = DoubleCheck.provider(ExternalModule_ProvidesProductsClientFactory.create(providesRetrofitterProvider));
    // Captures the products cache assigned near the top of this method, so that line must stay
    // above this one.
    this.productsRepositoryProvider = DoubleCheck.provider(ProductsRepository_Factory.create(providesProductsClientProvider, providesAuthStoreProvider, providesProductsCacheProvider));
    this.productsRepositoryRelayProvider = DoubleCheck.provider(ProductsRepositoryRelay_Factory.create(productsRepositoryProvider, authExpiredRelayProvider));
    // The formatter provider is created inline, without DoubleCheck and without a field. Nothing
    // else in this component shares it, and the converter gets a formatter only when it is first
    // built.
    this.productsConverterProvider = DoubleCheck.provider(ProductsConverter_Factory.create(providesFilteredPurchaseFunnelCacheProvider, stringResolverProvider, StrikeThroughTextFormatter_Factory.create()));
    this.subscribersCardConverterProvider = DoubleCheck.provider(SubscribersCardConverter_Factory.create(timeHelperProvider));
    this.subscribersDetailsConverterProvider = DoubleCheck.provider(SubscribersDetailsConverter_Factory.create(timeHelperProvider, settingsRepositoryProvider));
    // Must precede the geography card and details converters, which both capture it and so share
    // one instance.
    this.geographyOverviewSharedConverterProvider = DoubleCheck.provider(GeographyOverviewSharedConverter_Factory.create(stringResolverProvider));
    this.geographyOverviewCardConverterProvider = DoubleCheck.provider(GeographyOverviewCardConverter_Factory.create(geographyOverviewSharedConverterProvider));
    this.geographyOverviewDetailsConverterProvider = DoubleCheck.provider(GeographyOverviewDetailsConverter_Factory.create(stringResolverProvider, geographyOverviewSharedConverterProvider));
    // Shared by the form card and details converters below. The single-details converter does not
    // take it.
    this.formConversionsSharedConverterProvider = DoubleCheck.provider(FormConversionsSharedConverter_Factory.create(stringResolverProvider));
    this.formConversionsCardConverterProvider = DoubleCheck.provider(FormConversionsCardConverter_Factory.create(metricHelperProvider, formConversionsSharedConverterProvider));
    this.formConversionsDetailsConverterProvider = DoubleCheck.provider(FormConversionsDetailsConverter_Factory.create(metricHelperProvider, stringResolverProvider, formConversionsSharedConverterProvider));
    this.formConversionsSingleDetailsConverterProvider = DoubleCheck.provider(FormConversionsSingleDetailsConverter_Factory.create(stringResolverProvider));
    this.buttonConversionsSingleDetailsConverterProvider = DoubleCheck.provider(ButtonConversionsSingleDetailsConverter_Factory.create(stringResolverProvider));
    // Shared by the button card and details converters below. It must be assigned before both.
    this.buttonConversionsSharedConverterProvider = DoubleCheck.provider(ButtonConversionsSharedConverter_Factory.create(stringResolverProvider));
    this.buttonConversionsCardConverterProvider = DoubleCheck.provider(ButtonConversionsCardConverter_Factory.create(metricHelperProvider, buttonConversionsSharedConverterProvider));
    this.buttonConversionsDetailsConverterProvider = DoubleCheck.provider(ButtonConversionsDetailsConverter_Factory.create(metricHelperProvider, stringResolverProvider, buttonConversionsSharedConverterProvider));
    this.pushSettingsConverterProvider = DoubleCheck.provider(PushSettingsConverter_Factory.create());
    this.singleSitePushSettingsConverterProvider = DoubleCheck.provider(SingleSitePushSettingsConverter_Factory.create());
    // Card and details converters for Google Search both capture this, so they use one instance.
    this.googleSearchConversionsUtilsProvider = DoubleCheck.provider(GoogleSearchConversionsUtils_Factory.create(stringResolverProvider));
    this.googleSearchCardConverterProvider = DoubleCheck.provider(GoogleSearchCardConverter_Factory.create(metricHelperProvider, googleSearchConversionsUtilsProvider));
    this.googleSearchDetailsConverterProvider = DoubleCheck.provider(GoogleSearchDetailsConverter_Factory.create(googleSearchConversionsUtilsProvider, metricHelperProvider, stringResolverProvider));
    // Reuses providesAnalyticsClientProvider, the same client provider GoogleSearchRepository gets
    // at the top of this method, together with the anomaly report cache that CacheHelper also
    // holds.
    this.anomalyReportRepositoryProvider = DoubleCheck.provider(AnomalyReportRepository_Factory.create(providesAnalyticsClientProvider, providesAuthStoreProvider, providesAnomalyReportCacheProvider));
    // Like the other relays here, it pairs a repository with authExpiredRelayProvider. It must
    // come after the repository line above.
    this.anomalyReportRepositoryRelayProvider = DoubleCheck.provider(AnomalyReportRepositoryRelay_Factory.create(anomalyReportRepositoryProvider, authExpiredRelayProvider));
    // Last, because it captures both stringResolverProvider and siteHelperProvider, which are
    // assigned earlier.
    this.anomalyReportDetailsConverterProvider = DoubleCheck.provider(AnomalyReportDetailsConverter_Factory.create(stringResolverProvider, siteHelperProvider));
  }
}
