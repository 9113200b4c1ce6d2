/*
 * Specializes BaseDataCache for GeographyOverview by supplying its Gson type and the preference
 * key used for its last-update timestamp.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.analytics.model.geography.GeographyOverview

import java.lang.reflect.Type

class GeographyOverviewCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<GeographyOverview>(preferenceAccessor, gson) {

    companion object {
        private val LAST_UPDATE = "geoOverviewCacheLastUpdate"
    }

    internal override fun getDataType(): Type = GeographyOverview::class.java

    /**
     * A key shared with another cache would mix up their timestamps.
     */
    internal override fun getLastCachedTimestampKey(): String = LAST_UPDATE
}
