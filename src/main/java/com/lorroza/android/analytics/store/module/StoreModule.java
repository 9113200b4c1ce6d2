/*
 * Tells Dagger how to build each persistence store and data cache as a singleton. Every provider
 * takes a SharedPreferences chosen by its own @Named qualifier, wraps it in a new
 * PreferenceAccessor and passes that to the store; the caches also receive the injected Gson. The
 * migrator is the exception: it is built from four stores already provided here, so it works on
 * the same instances the rest of the app injects. The methods are static, so Dagger never needs an
 * instance of this abstract module.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.store.AuthStore;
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

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public abstract class StoreModule {

    /**
     * Auth data reads the auth_store preferences; this same singleton is later handed to the
     * migrator.
     */
    @Provides
    @Singleton
    static AuthStore providesAuthStore(@Named("auth_store") SharedPreferences sharedPreferences) {
        return new AuthStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * Backs TimePeriodStore with the time_period_store preferences; it takes no Gson because that
     * store only holds ints and longs.
     */
    @Provides
    @Singleton
    static TimePeriodStore providesTimePeriodStore(@Named("time_period_store") SharedPreferences sharedPreferences) {
        return new TimePeriodStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * Caches get the injected Gson rather than building their own, so every cache serializes with
     * the same configuration.
     */
    @Provides
    @Singleton
    static PopularContentCache providesPopularContentCache(@Named("popular_content_store") SharedPreferences sharedPreferences,
                                                           Gson gson) {
        return new PopularContentCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * The traffic overview cache reads traffic_overview_store, so its last-update timestamp sits
     * apart from the other caches' timestamps.
     */
    @Provides
    @Singleton
    static TrafficOverviewCache providesTrafficOverviewCache(@Named("traffic_overview_store") SharedPreferences sharedPreferences,
                                                             Gson gson) {
        return new TrafficOverviewCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static CommerceOverviewCache providesCommerceOverviewCache(@Named("commerce_overview_store") SharedPreferences sharedPreferences,
                                                           Gson gson) {
        return new CommerceOverviewCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static AbandonedCartCache providesAbandonedCartCache(@Named("abandoned_cart_store") SharedPreferences sharedPreferences,
                                                         Gson gson) {
        return new AbandonedCartCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static PurchaseFunnelCache providesPurchaseFunnelCache(@Named("purchase_funnel_store") SharedPreferences sharedPreferences,
                                                           Gson gson) {
        return new PurchaseFunnelCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * The filtered funnel asks for a qualifier distinct from purchase_funnel_store, so filtered
     * and unfiltered results are requested from separate preferences.
     */
    @Provides
    @Singleton
    static FilteredPurchaseFunnelCache providesFilteredPurchaseFunnelCache(@Named("filtered_purchase_funnel_store") SharedPreferences sharedPreferences,
                                                          Gson gson) {
        return new FilteredPurchaseFunnelCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static TrafficSourcesCache providesTrafficSourcesCache(@Named("traffic_sources_store") SharedPreferences sharedPreferences,
                                                           Gson gson) {
        return new TrafficSourcesCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static ActivityLogCache providesActivityLogCache(@Named("activity_log_store") SharedPreferences sharedPreferences,
                                                     Gson gson) {
        return new ActivityLogCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * General store for the general_store preferences; the migrator receives this same singleton.
     */
    @Provides
    @Singleton
    static GeneralDataStore providesGeneralDataStore(@Named("general_store") SharedPreferences sharedPreferences) {
        return new GeneralDataStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * The method name differs from the type it returns; Dagger binds by return type and qualifier,
     * so the name only matters for reading.
     */
    @Provides
    @Singleton
    static UserStore providesLoggedInDataStore(@Named("user_store") SharedPreferences sharedPreferences) {
        return new UserStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * As with the user store, the method name says data store while the type is SiteConfigStore;
     * the migrator receives this singleton.
     */
    @Provides
    @Singleton
    static SiteConfigStore providesSiteConfigDataStore(@Named("site_config_store") SharedPreferences sharedPreferences) {
        return new SiteConfigStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static MetaDataStore providesMetaDataStore(@Named("meta_store") SharedPreferences sharedPreferences) {
        return new MetaDataStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * Selected metric choice, kept in its own selected_metric_store preferences without Gson.
     */
    @Provides
    @Singleton
    static SelectedMetricStore providesSelectedMetricStore(@Named("selected_metric_store") SharedPreferences
                                                                         sharedPreferences) {
        return new SelectedMetricStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * Settings are cached through Gson, unlike the selection stores around it.
     */
    @Provides
    @Singleton
    static SettingsCache providesSettingsCache(@Named("settings_store") SharedPreferences sharedPreferences, Gson gson) {
        return new SettingsCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static SelectedIpStore providesSelectedIpStore(@Named("selected_ip_store") SharedPreferences sharedPreferences) {
        return new SelectedIpStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static ProductsCache providesProductsCache(@Named("products_store") SharedPreferences sharedPreferences, Gson gson) {
        return new ProductsCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static SubscribersCache providesSubscribersCache(@Named("subscribers_store") SharedPreferences sharedPreferences, Gson gson) {
        return new SubscribersCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * Takes no SharedPreferences of its own; Dagger supplies the four singletons from the
     * providers above, so a change to any of their qualifiers changes what this migrator sees.
     */
    @Provides
    @Singleton
    static DataStoreMigrator providesMigrator(GeneralDataStore generalDataStore,
                                              UserStore userStore,
                                              AuthStore authStore,
                                              SiteConfigStore siteConfigStore) {
        return new DataStoreMigrator(generalDataStore, userStore, authStore, siteConfigStore);
    }

    /**
     * The qualifier is granularity_store, not a name built from the class; the string must match
     * its binding exactly or Dagger cannot build the graph.
     */
    @Provides
    @Singleton
    static SelectedGranularityStore providesSelectedGranularityStore(@Named("granularity_store") SharedPreferences sharedPreferences) {
        return new SelectedGranularityStore(new PreferenceAccessor(sharedPreferences));
    }

    /**
     * Same rule as above: comparison_store must match the name the SharedPreferences binding is
     * declared under.
     */
    @Provides
    @Singleton
    static SelectedComparisonStore providesSelectedComparisonStore(@Named("comparison_store") SharedPreferences sharedPreferences) {
        return new SelectedComparisonStore(new PreferenceAccessor(sharedPreferences));
    }

    @Provides
    @Singleton
    static GeographyOverviewCache providesGeographyOverviewCache(@Named("geography_overview_store") SharedPreferences sharedPreferences,
                                                           Gson gson) {
        return new GeographyOverviewCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static ConversionsCache providesConversionsCache(@Named("conversions_store") SharedPreferences sharedPreferences,
                                                     Gson gson) {
        return new ConversionsCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * Site list cache, serialized through the shared Gson like the other caches.
     */
    @Provides
    @Singleton
    static SitesCache providesSitesCache(@Named("sites_store") SharedPreferences sharedPreferences, Gson gson) {
        return new SitesCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    @Provides
    @Singleton
    static GoogleSearchCache providesGoogleSearchCache(@Named("google_search_store") SharedPreferences sharedPreferences,
                                                       Gson gson) {
        return new GoogleSearchCache(new PreferenceAccessor(sharedPreferences), gson);
    }

    /**
     * Last provider of the module; the anomaly report cache follows the same pattern of named
     * preferences plus Gson.
     */
    @Provides
    @Singleton
    static AnomalyReportCache providesAnomalyReportCache(@Named("anomaly_report_store") SharedPreferences sharedPreferences,
                                               Gson gson) {
        return new AnomalyReportCache(new PreferenceAccessor(sharedPreferences), gson);
    }
}
