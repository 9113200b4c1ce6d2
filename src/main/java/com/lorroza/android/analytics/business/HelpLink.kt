/*
 * Pairs each help page with a numeric link id, read through link. The type is Long because several
 * values, such as 115013610987, exceed the Int range.
 */
package com.lorroza.android.analytics.business

/**
 * An enum for pages that need help links.
 */
enum class HelpLink(val link: Long) {
    ABANDONED_CART(115013610987),
    DEVICE_TYPE(115013611107),
    PURCHASE_FUNNEL(115013769388),
    COMMERCE(115013769468),
    TRAFFIC(115013611387),
    TRAFFIC_SOURCES(115013769608),
    POPULAR_CONTENT(115013611267),
    ACTIVITY_LOG(115013769088),
    TOP_PRODUCTS(115013769508),
    SUBSCRIBERS(115013611327),
    GEOGRAPHY(115015993388),
    FORM_CONVERSIONS(360000086507),
    BUTTON_CONVERSIONS(360000094408),
    GOOGLE_SEARCH_METRICS(360001066207)
}
