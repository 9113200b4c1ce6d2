/*
 * Stores an overview order string per website by prefixing every key with the website id. This
 * lets several sites keep separate orders in one accessor.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.analytics.internal.PreferenceAccessor

class SiteConfigStore(
        val preferenceAccessor: PreferenceAccessor
) {

    fun getOverviewOrder(websiteId: String?): String? = preferenceAccessor.getString(formatKey(websiteId, OVERVIEW_ORDER))

    fun setOverviewOrder(websiteId: String?, overviewOrder: String?) = preferenceAccessor.set(formatKey(websiteId, OVERVIEW_ORDER), overviewOrder)

    /**
     * Joins id and key with a dot, so "abc" gives "abc.overviewOrder". A null id becomes
     * "null.overviewOrder", because the default applies only when the argument is omitted.
     */
    private fun formatKey(websiteId: String?=DEFAULT_IDENTIFIER, key: String): String {
        return "$websiteId.$key"
    }

    fun clear() = preferenceAccessor.clear()

    companion object {
        private const val OVERVIEW_ORDER = "overviewOrder"
        private const val DEFAULT_IDENTIFIER = ""
    }
}
