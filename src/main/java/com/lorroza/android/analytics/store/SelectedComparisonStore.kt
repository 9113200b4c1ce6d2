/*
 * Remembers, as integers in preferences, which comparison is selected on the commerce, traffic and
 * subscribers overviews, and reads and writes through the accessor on each access.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.analytics.internal.PreferenceAccessor

class SelectedComparisonStore(val preferenceAccessor: PreferenceAccessor) {

    /**
     * Each overview has its own key, so changing one selection leaves the other two as they are.
     */
    private val COMMERCE_OVERVIEW_COMPARISON = "selectedCommerceOverviewComparison"
    private val TRAFFIC_OVERVIEW_COMPARISON = "selectedTrafficOverviewComparison"
    private val SUBSCRIBERS_OVERVIEW_COMPARISON = "selectedSubscribersOverviewComparison"

    var selectedCommerceOverviewComparison: Int
        get() = preferenceAccessor.getInt(COMMERCE_OVERVIEW_COMPARISON)
        set(value) = preferenceAccessor.set(COMMERCE_OVERVIEW_COMPARISON, value)

    var selectedTrafficOverviewComparison: Int
        get() = preferenceAccessor.getInt(TRAFFIC_OVERVIEW_COMPARISON)
        set(value) = preferenceAccessor.set(TRAFFIC_OVERVIEW_COMPARISON, value)

    var selectedSubscribersOverviewComparison: Int
        get() = preferenceAccessor.getInt(SUBSCRIBERS_OVERVIEW_COMPARISON)
        set(value) = preferenceAccessor.set(SUBSCRIBERS_OVERVIEW_COMPARISON, value)

    /**
     * This delegates to the accessor's own clear, so what it removes depends on that accessor and
     * may reach beyond the three keys above.
     */
    fun clear() {
        preferenceAccessor.clear()
    }
}
