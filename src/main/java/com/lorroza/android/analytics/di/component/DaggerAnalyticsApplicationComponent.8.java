package com.lorroza.android.analytics.di.component;

import android.content.Context;
import com.google.gson.Gson;
import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TestDeviceChecker;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.business.feedback.FeedbackZendeskHelper;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository;
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.ProductsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyFeedbackConverter;
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.ProductsConverter;
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter;
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.AnomalyFeedbackPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.AppFeedbackPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.NoPermissionsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.ProductsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.TabbedDatePickerPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.AnomalyReportDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.ButtonConversionsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsSingleDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.GeographyOverviewDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.GoogleSearchDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.SubscribersDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ButtonConversionsCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.FormConversionsCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.GeographyOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.GoogleSearchCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.RmaCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.SubscribersCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.push.PushSettingsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.push.SingleSitePushSettingsPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.push.TrafficAlertsPromoPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ProductsToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.SitesToolbarPresenter;
import com.lorroza.android.analytics.ui.util.Params;

import javax.inject.Provider;

/**
 * Every field is a javax.inject.Provider, and the getters below call get() each time they build a
 * presenter. Whether two presenters share a dependency therefore depends on the provider, not on
 * these getters. The fields must be assigned before any view component builds a presenter, or
 * get() is called on null.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
	private Provider<ComparisonHelper> comparisonHelperProvider;

	private Provider<GranularityHelper> granularityHelperProvider;

	private Provider<TimeHelper> timeHelperProvider;

	private Provider<Context> provideApplicationContextProvider;

	private Provider<Refresher> refresherProvider;

	private Provider<LogOutHelper> logOutHelperProvider;

	private Provider<MetricHelper> metricHelperProvider;

	private Provider<AuthStore> providesAuthStoreProvider;

	private Provider<GeneralDataStore> providesGeneralDataStoreProvider;

	private Provider<UserStore> providesLoggedInDataStoreProvider;

	private Provider<Gson> providesGsonProvider;

	private Provider<FilteredPurchaseFunnelCache> providesFilteredPurchaseFunnelCacheProvider;

	private Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

	private Provider<ProductsRepositoryRelay> productsRepositoryRelayProvider;

	private Provider<ProductsConverter> productsConverterProvider;

	private Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider;

	private Provider<SubscribersCardConverter> subscribersCardConverterProvider;

	private Provider<SubscribersDetailsConverter> subscribersDetailsConverterProvider;

	private Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

	private Provider<GeographyOverviewRepository> geographyOverviewRepositoryProvider;

	private Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider;

	private Provider<GeographyOverviewCardConverter> geographyOverviewCardConverterProvider;

	private Provider<GeographyOverviewDetailsConverter> geographyOverviewDetailsConverterProvider;

	private Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider;

	private Provider<FormConversionsCardConverter> formConversionsCardConverterProvider;

	private Provider<FormConversionsDetailsConverter> formConversionsDetailsConverterProvider;

	private Provider<FormConversionsSingleDetailsConverter> formConversionsSingleDetailsConverterProvider;

	private Provider<ButtonConversionsSingleDetailsConverter> buttonConversionsSingleDetailsConverterProvider;

	private Provider<ButtonConversionsCardConverter> buttonConversionsCardConverterProvider;

	private Provider<ButtonConversionsDetailsConverter> buttonConversionsDetailsConverterProvider;

	private Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

	private Provider<PushSettingsConverter> pushSettingsConverterProvider;

	private Provider<SingleSitePushSettingsConverter> singleSitePushSettingsConverterProvider;

	private Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider;

	private Provider<GoogleSearchCardConverter> googleSearchCardConverterProvider;

	private Provider<GoogleSearchDetailsConverter> googleSearchDetailsConverterProvider;

	private Provider<AnomalyReportCache> providesAnomalyReportCacheProvider;

	private Provider<AnomalyReportRepositoryRelay> anomalyReportRepositoryRelayProvider;

	private Provider<AnomalyReportDetailsConverter> anomalyReportDetailsConverterProvider;

	private Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider;

	/**
	 * Non-static, so each instance is bound to one application component and reads its providers
	 * through DaggerAnalyticsApplicationComponent.this. Only providesParamsProvider is held at
	 * this level, so Params come per activity component and not from the application component.
	 */
	private final class ActivityComponentImpl implements ActivityComponent {
		private Provider<Params> providesParamsProvider;

		/**
		 * Also non-static, so a view component reaches both the Params provider of its activity
		 * component and the providers of the application component. Each getter builds a new
		 * presenter on every call, and nothing here caches the result.
		 */
		private final class ViewComponentImpl implements ViewComponent {
			private ProductsPresenter getProductsPresenter() {
				// Calls productsRepositoryRelayProvider separately from
				// getProductsToolbarPresenter. The products screen and its toolbar see the same
				// relay only if that provider returns the same instance.
				return new ProductsPresenter(DaggerAnalyticsApplicationComponent.this.productsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.productsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.providesFilteredPurchaseFunnelCacheProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.filteredPurchaseFunnelRepositoryRelayProvider.get());
			}

			private ProductsToolbarPresenter getProductsToolbarPresenter() {
				return new ProductsToolbarPresenter(getRouter(), DaggerAnalyticsApplicationComponent.this.productsRepositoryRelayProvider.get());
			}

			private SubscribersCardPresenter getSubscribersCardPresenter() {
				return new SubscribersCardPresenter(DaggerAnalyticsApplicationComponent.this.subscribersRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.subscribersCardConverterProvider.get(), getRouter());
			}

			private SubscribersDetailsPresenter getSubscribersDetailsPresenter() {
				// Only the subscribers details presenter takes the granularity and comparison
				// helpers.
				return new SubscribersDetailsPresenter(DaggerAnalyticsApplicationComponent.this.subscribersRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.subscribersDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.granularityHelperProvider.get(), DaggerAnalyticsApplicationComponent.this.comparisonHelperProvider.get());
			}

			private NoPermissionsPresenter getNoPermissionsPresenter() {
				// The store comes from providesLoggedInDataStoreProvider, whose type is UserStore.
				// The same provider also feeds TrafficAlertsPromoPresenter and
				// FeedbackZendeskHelper.
				return new NoPermissionsPresenter(DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.logOutHelperProvider.get());
			}

			private RmaCardPresenter getRmaCardPresenter() {
				return new RmaCardPresenter(DaggerAnalyticsApplicationComponent.this.providesGeneralDataStoreProvider.get(), getRouter());
			}

			private SitesToolbarPresenter getSitesToolbarPresenter() {
				return new SitesToolbarPresenter(getRouter(), DaggerAnalyticsApplicationComponent.this.logOutHelperProvider.get());
			}

			private GeographyOverviewCardPresenter getGeographyOverviewCardPresenter() {
				return new GeographyOverviewCardPresenter(DaggerAnalyticsApplicationComponent.this.geographyOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.geographyOverviewCardConverterProvider.get(), getRouter());
			}

			private GeographyOverviewDetailsPresenter getGeographyOverviewDetailsPresenter() {
				// Takes the geography relay and the geography repository together, plus the
				// refresher. No other presenter here receives the refresher.
				return new GeographyOverviewDetailsPresenter(DaggerAnalyticsApplicationComponent.this.geographyOverviewRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.geographyOverviewDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.geographyOverviewRepositoryProvider.get(), DaggerAnalyticsApplicationComponent.this.refresherProvider.get());
			}

			private FormConversionsCardPresenter getFormConversionsCardPresenter() {
				return new FormConversionsCardPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.formConversionsCardConverterProvider.get(), getRouter());
			}

			private FormConversionsDetailsPresenter getFormConversionsDetailsPresenter() {
				return new FormConversionsDetailsPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.formConversionsDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get());
			}

			private FormConversionsSingleDetailsPresenter getFormConversionsSingleDetailsPresenter() {
				// Takes both the form and the button single-details converters plus Params. It
				// gets no router, unlike the other details presenters.
				return new FormConversionsSingleDetailsPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.formConversionsSingleDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.buttonConversionsSingleDetailsConverterProvider.get(), providesParamsProvider.get());
			}

			private ButtonConversionsCardPresenter getButtonConversionsCardPresenter() {
				return new ButtonConversionsCardPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.buttonConversionsCardConverterProvider.get(), getRouter());
			}

			private ButtonConversionsDetailsPresenter getButtonConversionsDetailsPresenter() {
				return new ButtonConversionsDetailsPresenter(DaggerAnalyticsApplicationComponent.this.conversionsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.buttonConversionsDetailsConverterProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get());
			}

			/**
			 * Reads from the sites relay. The single-site variant below uses the push settings
			 * relay plus Params instead.
			 */
			private PushSettingsPresenter getPushSettingsPresenter() {
				return new PushSettingsPresenter(DaggerAnalyticsApplicationComponent.this.sitesRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.pushSettingsConverterProvider.get(), getRouter());
			}

			private SingleSitePushSettingsPresenter getSingleSitePushSettingsPresenter() {
				// Params come from the enclosing activity component, so this presenter is only as
				// specific as that provider's value.
				return new SingleSitePushSettingsPresenter(DaggerAnalyticsApplicationComponent.this.pushSettingsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.singleSitePushSettingsConverterProvider.get(), getRouter(), providesParamsProvider.get());
			}

			private GoogleSearchCardPresenter getGoogleSearchCardPresenter() {
				return new GoogleSearchCardPresenter(DaggerAnalyticsApplicationComponent.this.googleSearchRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.googleSearchCardConverterProvider.get(), getRouter());
			}

			/**
			 * Argument order follows this constructor, which takes the metric helper before the
			 * router. The form and button details presenters take the router first, so copying one
			 * call into the other would not compile.
			 */
			private GoogleSearchDetailsPresenter getGoogleSearchDetailsPresenter() {
				return new GoogleSearchDetailsPresenter(DaggerAnalyticsApplicationComponent.this.googleSearchRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.googleSearchDetailsConverterProvider.get(), DaggerAnalyticsApplicationComponent.this.metricHelperProvider.get(), getRouter());
			}

			private TabbedDatePickerPresenter getTabbedDatePickerPresenter() {
				// Depends only on the time helper and takes no router, so it cannot navigate by
				// itself.
				return new TabbedDatePickerPresenter(DaggerAnalyticsApplicationComponent.this.timeHelperProvider.get());
			}

			private TrafficAlertsPromoPresenter getTrafficAlertsPromoPresenter() {
				// Shares the push settings relay provider with the single-site push settings
				// presenter.
				return new TrafficAlertsPromoPresenter(getRouter(), DaggerAnalyticsApplicationComponent.this.pushSettingsRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get());
			}

			private AnomalyReportDetailsPresenter getAnomalyReportDetailsPresenter() {
				// Takes both the anomaly relay and the anomaly cache from the application
				// component. Params come from the activity component.
				return new AnomalyReportDetailsPresenter(DaggerAnalyticsApplicationComponent.this.anomalyReportRepositoryRelayProvider.get(), DaggerAnalyticsApplicationComponent.this.providesAnomalyReportCacheProvider.get(), providesParamsProvider.get(), DaggerAnalyticsApplicationComponent.this.anomalyReportDetailsConverterProvider.get(), getRouter());
			}

			/**
			 * Built from the application component's context provider, not from anything held by
			 * the activity component.
			 */
			private TestDeviceChecker getTestDeviceChecker() {
				return new TestDeviceChecker(DaggerAnalyticsApplicationComponent.this.provideApplicationContextProvider.get());
			}

			/**
			 * Builds a new TestDeviceChecker for each helper, and getAppFeedbackPresenter builds a
			 * new helper for each presenter. None of these three objects is shared between
			 * feedback presenters.
			 */
			private FeedbackZendeskHelper getFeedbackZendeskHelper() {
				return new FeedbackZendeskHelper(getZendeskFactory(), DaggerAnalyticsApplicationComponent.this.providesAuthStoreProvider.get(), DaggerAnalyticsApplicationComponent.this.providesGeneralDataStoreProvider.get(), DaggerAnalyticsApplicationComponent.this.providesLoggedInDataStoreProvider.get(), getTestDeviceChecker());
			}

			private AppFeedbackPresenter getAppFeedbackPresenter() {
				// The feedback helper passed in here is new for this presenter, while Params come
				// from the activity component's provider.
				return new AppFeedbackPresenter(providesParamsProvider.get(), getRouter(), getFeedbackZendeskHelper());
			}

			private AnomalyFeedbackConverter getAnomalyFeedbackConverter() {
				// Built on every call around the Gson from the application provider, so each
				// anomaly feedback presenter gets its own converter.
				return new AnomalyFeedbackConverter(DaggerAnalyticsApplicationComponent.this.providesGsonProvider.get());
			}

			private AnomalyFeedbackPresenter getAnomalyFeedbackPresenter() {
				// Reads from the traffic overview relay, not from the anomaly report relay used by
				// the details presenter.
				return new AnomalyFeedbackPresenter(providesParamsProvider.get(), getRouter(), DaggerAnalyticsApplicationComponent.this.trafficOverviewRepositoryRelayProvider.get(), getAnomalyFeedbackConverter());
			}
		}
	}
}
