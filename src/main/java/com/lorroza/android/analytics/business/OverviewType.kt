/*
 * Lists every overview card with a numeric id, a label string and its outer layout resource; the
 * id, not declaration order, is what OverviewOrderHelper writes into saved order strings.
 */
package com.lorroza.android.analytics.business

import androidx.annotation.LayoutRes

import com.lorroza.android.analytics.R

enum class OverviewType(val id: Int, val label: String, @LayoutRes val layout: Int) {

    COMMERCE(0, "salesOverview", R.layout.view_commerce_overview_card_outer),
    TRAFFIC(1, "trafficOverview", R.layout.view_traffic_overview_card_outer),
    PURCHASE_FUNNEL(2, "purchaseFunnel", R.layout.view_purchase_funnel_card_outer),
    ABANDONED_CART(3, "abandonedCart", R.layout.view_abandoned_cart_card_outer),
    TRAFFIC_SOURCES(4, "trafficSources", R.layout.view_traffic_sources_card_outer),
    POPULAR_CONTENT(5, "popularContent", R.layout.view_popular_content_card_outer),
    DEVICE_TYPE(6, "deviceType", R.layout.view_device_type_card_outer),
    TOP_PRODUCTS(7, "topProducts", R.layout.view_top_products_card_outer),
    ACTIVITY_LOG(8, "activityLog", R.layout.view_activity_log_card_outer),
    SUBSCRIBERS(9, "subscribers", R.layout.view_subscribers_card_outer),
    RMA(10, "rateMyApp", R.layout.view_rma_card_outer),
    GEOGRAPHY(11, "geographyOverview", R.layout.view_geography_overview_card_outer),
    FORM_CONVERSIONS(12, "formConversions", R.layout.view_form_conversions_card_outer),
    BUTTON_CONVERSIONS(13, "buttonConversions", R.layout.view_button_conversions_card_outer),
    GOOGLE_SEARCH(14, "googleSearch", R.layout.view_google_search_card_outer);

    companion object {
        /**
         * Looks up by id with a linear scan and throws IllegalArgumentException for unknown ids,
         * which deserialize catches to skip stale entries. Changing an existing id would change
         * the meaning of orders already saved.
         */
        @Throws(IllegalArgumentException::class)
        fun valueOf(id: Int): OverviewType {
            return OverviewType.values().firstOrNull { it.id == id }
                    ?: throw IllegalArgumentException("Unsupported OverviewType id: " + id)
        }
    }
}
