/*
 * Remembers which granularity the user picked for each of three overviews: commerce, traffic and
 * subscribers. Each choice is an Int index kept under its own preference key. Every getter and
 * setter calls the accessor directly, and the class holds no state of its own.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.analytics.internal.PreferenceAccessor

class SelectedGranularityStore(
    val preferenceAccessor: PreferenceAccessor
) {
    /**
     * Each overview has its own key, so changing one overview's granularity leaves the other two
     * untouched.
     */
    private val COMMERCE_OVERVIEW_GRANULARITY = "selectedCommerceOverviewGranularity"
    private val TRAFFIC_OVERVIEW_GRANULARITY = "selectedTrafficOverviewGranularity"
    private val SUBSCRIBERS_OVERVIEW_GRANULARITY = "selectedSubscribersOverviewGranularity"

    /**
     * Returns whatever Int the accessor holds for this key, and the caller treats it as an index
     * into its own list of granularities.
     */
    fun getSelectedCommerceOverviewGranularity(): Int = preferenceAccessor.getInt( COMMERCE_OVERVIEW_GRANULARITY)

    fun setSelectedCommerceOverviewGranularity(selectedGranularityIndex: Int) =
        preferenceAccessor.set(COMMERCE_OVERVIEW_GRANULARITY, selectedGranularityIndex)

    fun getSelectedTrafficOverviewGranularity() = preferenceAccessor.getInt(TRAFFIC_OVERVIEW_GRANULARITY)

    fun setSelectedTrafficOverviewGranularity(overviewTrafficGranularity: Int) =
        preferenceAccessor.set(TRAFFIC_OVERVIEW_GRANULARITY, overviewTrafficGranularity)

    fun getSelectedSubscribersOverviewGranularity() = preferenceAccessor.getInt(SUBSCRIBERS_OVERVIEW_GRANULARITY)

    fun setSelectedSubscribersOverviewGranularity(overviewSubscriberGranularity: Int) =
        preferenceAccessor.set(SUBSCRIBERS_OVERVIEW_GRANULARITY, overviewSubscriberGranularity)

    /**
     * Clearing is handed to the accessor as a whole; this class does not remove its three keys one
     * by one.
     */
    fun clear() = preferenceAccessor.clear()
}
