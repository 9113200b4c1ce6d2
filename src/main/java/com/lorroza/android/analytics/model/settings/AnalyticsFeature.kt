/*
 * Enumerates the analytics features, each mapped by a Gson SerializedName to the camel-case name
 * used in JSON. Under Gson's default enum handling, a name not listed here deserializes to null.
 */
package com.lorroza.android.analytics.model.settings

import com.google.gson.annotations.SerializedName

enum class AnalyticsFeature {
    @SerializedName("activityLog") ACTIVITY_LOG,

    @SerializedName("trafficOverview") TRAFFIC_OVERVIEW,
    @SerializedName("salesOverview") SALES_OVERVIEW,
    @SerializedName("deviceType") DEVICE_TYPE,
    @SerializedName("popularContent") POPULAR_CONTENT,
    @SerializedName("topProducts") TOP_PRODUCTS,
    @SerializedName("rssSubscribers") RSS_SUBSCRIBERS,
    @SerializedName("siteSearch") SITE_SEARCH,
    @SerializedName("googleSearch") GOOGLE_SEARCH,
    @SerializedName("otherSearch") OTHER_SEARCH,
    @SerializedName("geography") GEOGRAPHY,

    @SerializedName("conversions") CONVERSIONS,
    @SerializedName("trafficSources") TRAFFIC_SOURCES,

    @SerializedName("purchaseFunnel") PURCHASE_FUNNEL,

    @SerializedName("abandonedCart") ABANDONED_CART,

    /**
     * This constant's Kotlin name differs from its JSON name, so the SerializedName annotation is
     * the only link between them.
     */
    @SerializedName("anomalyPushNotifications") ANOMALY_DETECTION
}
