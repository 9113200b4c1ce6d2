package com.lorroza.android.analytics.di.component;
import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repository.ActivityLogRepository;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter;
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.PurchaseFunnelDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter;
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.RefresherPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.SettingsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerCustomPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerDayPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerMonthPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerWeekPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerYearPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.AbandonedCartDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.ActivityLogDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.CommerceOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.DeviceTypeDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.IpDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.PopularContentDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.PurchaseFunnelDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TopProductsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficSourcesDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ActivityLogCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TopProductsCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ActivityLogToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.TableToolbarPresenter;
import com.lorroza.android.analytics.ui.util.Params;

import javax.inject.Provider;

/**
 * Implements AnalyticsApplicationComponent by holding one javax.inject.Provider per
 * application-level binding. Each presenter factory below calls get() on these providers each time
 * it runs. Whether a call returns a shared instance or a new one depends on how that provider was
 * built, not on this class.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  private Provider<LogOutHelper> logOutHelperProvider;

  private Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  private Provider<UserStore> providesLoggedInDataStoreProvider;

  private Provider<GeneralDataStore> providesGeneralDataStoreProvider;

  private Provider<SiteHelper> siteHelperProvider;

  private Provider<TimeHelper> timeHelperProvider;

  private Provider<Refresher> refresherProvider;

  private Provider<TopProductsCardConverter> topProductsCardConverterProvider;

  private Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private Provider<DatePickerWeekConverter> datePickerWeekConverterProvider;

  private Provider<DatePickerDayConverter> datePickerDayConverterProvider;

  private Provider<DatePickerMonthConverter> datePickerMonthConverterProvider;

  private Provider<DatePickerYearConverter> datePickerYearConverterProvider;

  private Provider<DatePickerCustomConverter> datePickerCustomConverterProvider;

  private Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;

  private Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;

  private Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider;

  private Provider<FilteredPurchaseFunnelCache> providesFilteredPurchaseFunnelCacheProvider;

  private Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private Provider<SelectedIpStore> providesSelectedIpStoreProvider;

  private Provider<ActivityLogRepository> activityLogRepositoryProvider;

  private Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;

  private Provider<GranularityHelper> granularityHelperProvider;

  private Provider<ComparisonHelper> comparisonHelperProvider;

  private Provider<MetricHelper> metricHelperProvider;

  private Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider;

  private Provider<DeviceTypeDetailsConverter> deviceTypeDetailsConverterProvider;

  private Provider<TopProductsDetailsConverter> topProductsDetailsConverterProvider;

  private Provider<CommerceOverviewDetailsConverter> commerceOverviewDetailsConverterProvider;

  private Provider<PopularContentDetailsConverter> popularContentDetailsConverterProvider;

  private Provider<TrafficOverviewDetailsConverter> trafficOverviewDetailsConverterProvider;

  private Provider<TrafficSourcesDetailsConverter> trafficSourcesDetailsConverterProvider;

  private Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider;

  private Provider<ActivityLogCardConverter> activityLogCardConverterProvider;

  private Provider<ActivityLogDetailsConverter> activityLogDetailsConverterProvider;

  private Provider<IpDetailsConverter> ipDetailsConverterProvider;

  private Provider<PurchaseFunnelDetailsConverter> purchaseFunnelDetailsConverterProvider;

  private Provider<AbandonedCartDetailsConverter> abandonedCartDetailsConverterProvider;

  private Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider;

  /**
   * A non-static inner class, so each activity component keeps a reference to the application
   * component that created it and reaches application bindings through
   * DaggerAnalyticsApplicationComponent.this.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Params is bound per activity component, not per application. Only
     * TrafficOverviewDetailsPresenter consumes it, so presenters needing activity-level Params
     * must be built inside this class.
     */
    private Provider<Params> providesParamsProvider;

    /**
     * Nested inside ActivityComponentImpl so its factories can read application providers and the
     * activity's router and Params. Every factory returns a new presenter per call; nothing here
     * caches them.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private RefresherPresenter getRefresherPresenter() {
        // Every presenter taking a Refresher (this one, TrafficSourcesDetailsPresenter,
        // TableToolbarPresenter) reads refresherProvider. Refreshes only coordinate across screens
        // if that provider hands back one shared instance.
        return new RefresherPresenter(DaggerAnalyticsApplicationComponent.this.refresherProvider.get());
      }

      private CommerceOverviewDetailsPresenter getCommerceOverviewDetailsPresenter() {
        // Arguments are positional and must match the constructor's parameter order exactly. The
        // order is not uniform across presenters (TrafficOverviewDetailsPresenter puts
        // MetricHelper before the router), so copy each signature rather than a neighbouring call.
        return new CommerceOverviewDetailsPresenter(
          DaggerAnalyticsApplicationComponent.this.commerceOverviewRepositoryRelayProvider.get(),
          DaggerAnalyticsApplicationComponent.this.commerceOverviewDetailsConverterProvider.get(),
          ActivityComponentImpl.this.getRouter(),
          DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(),
          DaggerAnalyticsApplicationComponent.this.granularityHelperProvider.get(),
          DaggerAnalyticsApplicationComponent.this.comparisonHelperProvider.get());
      }

      private PopularContentDetailsPresenter getPopularContentDetailsPresenter() {
        return new PopularContentDetailsPresenter(
          DaggerAnalyticsApplicationComponent.this.popularContentRepositoryRelayProvider.get(),
          DaggerAnalyticsApplicationComponent.this.popularContentDetailsConverterProvider.get(),
          ActivityComponentImpl.this.getRouter(),
          DaggerAnalyticsApplicationComponent.this.siteHelperProvider.get());
      }

      private TrafficSourcesDetailsPresenter getTrafficSourcesDetailsPresenter() {
        // Takes both the relay and the plain TrafficSourcesRepository, plus a Refresher, so this
        // presenter can reach the repository directly as well as through the relay.
        return new TrafficSourcesDetailsPresenter(
          DaggerAnalyticsApplicationComponent.this.trafficSourcesRepositoryRelayProvider.get(),
          DaggerAnalyticsApplicationComponent.this.trafficSourcesDetailsConverterProvider.get(),
          ActivityComponentImpl.this.getRouter(),
          DaggerAnalyticsApplicationComponent.this.trafficSourcesRepositoryProvider.get(),
          DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(),
          DaggerAnalyticsApplicationComponent.this.refresherProvider.get());
      }

      private DatePickerDayPresenter getDatePickerDayPresenter() {
        // The five period-specific date picker presenters share the same first two arguments,
        // TimeHelper and TimeSelectionRelay, and differ only in the converter. A new period type
        // follows the same pattern with its own converter provider.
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

      private DatePickerPresenter getDatePickerPresenter() {
        // The generic date picker takes only TimeHelper, with no relay or converter.
        return new DatePickerPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get());
      }

      private TableToolbarPresenter getTableToolbarPresenter() {
        // getToolbarDateConverter() is called unqualified, unlike the other dependencies, and
        // resolves through normal Java name lookup from this class outward. The TimeSelectionRelay
        // passed here is read from the same provider as the date pickers.
        return new TableToolbarPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.refresherProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.settingsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.timeSelectionRelayProvider.get(), getToolbarDateConverter());
      }

      private SettingsPresenter getSettingsPresenter() {
        // Receives both the UserStore and the GeneralDataStore along with LogOutHelper and the
        // settings relay, so settings actions can touch logged-in and general data.
        return new SettingsPresenter(DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.logOutHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.providesGeneralDataStoreProvider.get(), DaggerAnalyticsApplicationComponent.this.settingsRepositoryRelayProvider.get());
      }

      private ActivityLogDetailsPresenter getActivityLogDetailsPresenter() {
        // ActivityLogDetailsPresenter, ActivityLogCardPresenter and IpDetailsPresenter all read
        // activityLogRepositoryRelayProvider. This presenter and IpDetailsPresenter also both
        // receive the SelectedIpStore provider's value.
        return new ActivityLogDetailsPresenter(DaggerAnalyticsApplicationComponent.this.activityLogRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.activityLogDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.providesSelectedIpStoreProvider.get());
      }

      private ActivityLogCardPresenter getActivityLogCardPresenter() {
        return new ActivityLogCardPresenter(DaggerAnalyticsApplicationComponent.this.activityLogRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.activityLogCardConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      private IpDetailsPresenter getIpDetailsPresenter() {
        // Gets no router, unlike the other detail presenters, but does take the raw
        // ActivityLogRepository beside the relay.
        return new IpDetailsPresenter(DaggerAnalyticsApplicationComponent.this.activityLogRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.ipDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.activityLogRepositoryProvider.get(), DaggerAnalyticsApplicationComponent.this.providesSelectedIpStoreProvider.get());
      }

      private TrafficOverviewDetailsPresenter getTrafficOverviewDetailsPresenter() {
        // The only factory using ActivityComponentImpl.this.providesParamsProvider. Eight
        // positional arguments of distinct types; reordering them must follow the constructor
        // signature.
        return new TrafficOverviewDetailsPresenter(DaggerAnalyticsApplicationComponent.this.trafficOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.trafficOverviewDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.granularityHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.comparisonHelperProvider.get(), ActivityComponentImpl.this.providesParamsProvider.get(), DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get());
      }

      private DeviceTypeDetailsPresenter getDeviceTypeDetailsPresenter() {
        // Shares trafficOverviewRepositoryRelayProvider with TrafficOverviewDetailsPresenter, so
        // both screens read from whatever that provider supplies.
        return new DeviceTypeDetailsPresenter(DaggerAnalyticsApplicationComponent.this.trafficOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.deviceTypeDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      private TopProductsCardPresenter getTopProductsCardPresenter() {
        // The top products card, top products details and commerce overview details presenters all
        // draw from commerceOverviewRepositoryRelayProvider, each with its own converter.
        return new TopProductsCardPresenter(DaggerAnalyticsApplicationComponent.this.commerceOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.topProductsCardConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      private TopProductsDetailsPresenter getTopProductsDetailsPresenter() {
        return new TopProductsDetailsPresenter(DaggerAnalyticsApplicationComponent.this.commerceOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.topProductsDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      private PurchaseFunnelDetailsPresenter getPurchaseFunnelDetailsPresenter() {
        // Takes the FilteredPurchaseFunnelCache alongside the filtered relay; both come from
        // application-level providers.
        return new PurchaseFunnelDetailsPresenter(DaggerAnalyticsApplicationComponent.this.filteredPurchaseFunnelRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.purchaseFunnelDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter(), DaggerAnalyticsApplicationComponent.this.providesFilteredPurchaseFunnelCacheProvider.get());
      }

      private AbandonedCartDetailsPresenter getAbandonedCartDetailsPresenter() {
        return new AbandonedCartDetailsPresenter(DaggerAnalyticsApplicationComponent.this.abandonedCartRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.abandonedCartDetailsConverterProvider.get(), ActivityComponentImpl.this.getRouter());
      }

      private ActivityLogToolbarPresenter getActivityLogToolbarPresenter() {
        // Needs only the activity's router, so it depends on no application-level provider.
        return new ActivityLogToolbarPresenter(ActivityComponentImpl.this.getRouter());
      }
    }
  }
}
