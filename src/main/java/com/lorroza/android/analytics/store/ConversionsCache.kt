/*
 * Specializes BaseDataCache for Conversions by supplying the Gson target type and the preference
 * key used for this cache's last-update timestamp.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.analytics.model.conversions.Conversions

import java.lang.reflect.Type

class ConversionsCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<Conversions>(preferenceAccessor, gson) {

    companion object {
        private const val LAST_UPDATE = "conversionsCacheLastUpdate"
    }

    internal override fun getDataType(): Type = Conversions::class.java

    /**
     * The key must stay unique among the caches so that timestamps are not shared.
     */
    internal override fun getLastCachedTimestampKey(): String = LAST_UPDATE
}
