/*
 * Binds the application's SharedPreferences files, a NetworkConnector and Resources into a Dagger
 * graph. Each SharedPreferences provider takes the @ForApplication context and opens, in private
 * mode, the file whose name equals its @Named qualifier. A single string constant therefore both
 * selects the binding and names the file on disk. The two non-preference bindings are @Singleton,
 * while the preference providers carry no scope and are called again for each injection.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.lorroza.android.analytics.di.qualifier.ForApplication;
import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public abstract class InternalModule {
  public static final String GENERAL_STORE = "general_store";
  public static final String USER_STORE = "user_store";
  public static final String SITES_STORE = "sites_store";
  public static final String META_STORE = "meta_store";
  public static final String POPULAR_CONTENT_STORE = "popular_content_store";
  public static final String AUTH_STORE = "auth_store";
  public static final String TIME_PERIOD_STORE = "time_period_store";
  public static final String TRAFFIC_OVERVIEW_STORE = "traffic_overview_store";
  public static final String COMMERCE_OVERVIEW_STORE = "commerce_overview_store";
  public static final String ABANDONED_CART_STORE = "abandoned_cart_store";
  public static final String PURCHASE_FUNNEL_STORE = "purchase_funnel_store";
  public static final String FILTERED_PURCHASE_FUNNEL_STORE = "filtered_purchase_funnel_store";
  public static final String SITE_CONFIG_STORE = "site_config_store";
  public static final String TRAFFIC_SOURCES_STORE = "traffic_sources_store";
  public static final String SELECTED_METRIC_STORE = "selected_metric_store";
  public static final String SETTINGS_STORE = "settings_store";
  public static final String ACTIVITY_LOG_STORE = "activity_log_store";
  public static final String SELECTED_IP_STORE = "selected_ip_store";
  public static final String PRODUCTS_STORE = "products_store";
  public static final String SUBSCRIBERS_STORE = "subscribers_store";
  public static final String GRANULARITY_STORE = "granularity_store";
  public static final String COMPARISON_STORE = "comparison_store";
  public static final String GEOGRAPHY_OVERVIEW_STORE = "geography_overview_store";
  public static final String CONVERSIONS_STORE = "conversions_store";
  public static final String GOOGLE_SEARCH_STORE = "google_search_store";
  public static final String ANOMALY_REPORT_STORE = "anomaly_report_store";

  /**
   * Android caches SharedPreferences per file name within a process, so repeated injections of one
   * name share the same in-memory state even though this method is unscoped.
   */
  @Provides
  @Named(GENERAL_STORE)
  static SharedPreferences provideGeneralStoreSharedPrefs(@ForApplication Context context) {
    // MODE_PRIVATE restricts the file to this app's user ID.
    return context.getSharedPreferences(GENERAL_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(USER_STORE)
  static SharedPreferences provideLoggedInStoreSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(USER_STORE, Context.MODE_PRIVATE);
  }

  /**
   * SITE_CONFIG_STORE is provided here ahead of META_STORE; the order of methods has no effect on
   * which file a qualifier maps to.
   */
  @Provides
  @Named(SITE_CONFIG_STORE)
  static SharedPreferences providesSiteConfigSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(SITE_CONFIG_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(META_STORE)
  static SharedPreferences provideMetaStoreSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(META_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(POPULAR_CONTENT_STORE)
  static SharedPreferences providePopularContentSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(POPULAR_CONTENT_STORE, Context.MODE_PRIVATE);
  }

  /**
   * Each name maps to its own file, so clearing the AUTH_STORE file does not affect the USER_STORE
   * or GENERAL_STORE files.
   */
  @Provides
  @Named(AUTH_STORE)
  static SharedPreferences provideAuthSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(AUTH_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(TIME_PERIOD_STORE)
  static SharedPreferences provideTimePeriodSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(TIME_PERIOD_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(TRAFFIC_OVERVIEW_STORE)
  static SharedPreferences provideTrafficOverviewSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(TRAFFIC_OVERVIEW_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(COMMERCE_OVERVIEW_STORE)
  static SharedPreferences provideCommerceOverviewSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(COMMERCE_OVERVIEW_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(ABANDONED_CART_STORE)
  static SharedPreferences provideAbandonedCartSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(ABANDONED_CART_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(PURCHASE_FUNNEL_STORE)
  static SharedPreferences providePurchaseFunnelSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(PURCHASE_FUNNEL_STORE, Context.MODE_PRIVATE);
  }

  /**
   * FILTERED_PURCHASE_FUNNEL_STORE and PURCHASE_FUNNEL_STORE are separate files with separate
   * qualifiers; the filtered one must be requested by its own name.
   */
  @Provides
  @Named(FILTERED_PURCHASE_FUNNEL_STORE)
  static SharedPreferences providesFilteredPurchaseFunnelSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(FILTERED_PURCHASE_FUNNEL_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(TRAFFIC_SOURCES_STORE)
  static SharedPreferences provideTrafficSourcesSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(TRAFFIC_SOURCES_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(SELECTED_METRIC_STORE)
  static SharedPreferences provideSelectedMetricSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(SELECTED_METRIC_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(SETTINGS_STORE)
  static SharedPreferences provideSettingsSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(SETTINGS_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(ACTIVITY_LOG_STORE)
  static SharedPreferences providesActivityLogSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(ACTIVITY_LOG_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(SELECTED_IP_STORE)
  static SharedPreferences providesSelectedIpSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(SELECTED_IP_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(PRODUCTS_STORE)
  static SharedPreferences providesProductsSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(PRODUCTS_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(SUBSCRIBERS_STORE)
  static SharedPreferences providesSubscribersSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(SUBSCRIBERS_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(GRANULARITY_STORE)
  static SharedPreferences providesGranularitySharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(GRANULARITY_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(COMPARISON_STORE)
  static SharedPreferences providesComparisonSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(COMPARISON_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(GEOGRAPHY_OVERVIEW_STORE)
  static SharedPreferences providesGeographyOverviewSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(GEOGRAPHY_OVERVIEW_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(CONVERSIONS_STORE)
  static SharedPreferences providesConversionsSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(CONVERSIONS_STORE, Context.MODE_PRIVATE);
  }

  /**
   * SITES_STORE is declared among the first constants but provided here near the end; placement
   * does not change the binding.
   */
  @Provides
  @Named(SITES_STORE)
  static SharedPreferences providesSitesSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(SITES_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Named(GOOGLE_SEARCH_STORE)
  static SharedPreferences providesGoogleSearchSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(GOOGLE_SEARCH_STORE, Context.MODE_PRIVATE);
  }

  /**
   * Each of the 26 name constants has exactly one provider method in this module.
   */
  @Provides
  @Named(ANOMALY_REPORT_STORE)
  static SharedPreferences providesAnomalyReportSharedPrefs(@ForApplication Context context) {
    return context.getSharedPreferences(ANOMALY_REPORT_STORE, Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  static NetworkConnector providesNetworkConnector(@ForApplication Context context) {
    // getSystemService returns Object, hence the cast to ConnectivityManager; whatever the lookup
    // yields is passed to the NetworkConnector constructor unchanged.
    return new NetworkConnector((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  @Provides
  @Singleton
  static Resources provideResources(@ForApplication Context context) {
    return context.getResources();
  }
}
