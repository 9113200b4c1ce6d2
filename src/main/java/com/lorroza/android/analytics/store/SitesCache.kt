/*
 * Caches a single Sites value by specialising BaseDataCache. It supplies the base class with the
 * Sites type and with the key used for its last-cached timestamp.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.analytics.model.Sites
import java.lang.reflect.Type

class SitesCache(preferenceAccessor: PreferenceAccessor, gson: Gson) :
    BaseDataCache<Sites>(preferenceAccessor, gson) {
    override fun getDataType(): Type = dataType

    override fun getLastCachedTimestampKey(): String = lastCachedTimestampKey

    /**
     * Both public methods pin the storage key to CACHE_KEY, so callers never pass a key. Only one
     * Sites value is cached at a time, and each write replaces the previous one.
     */
    fun cacheData(sites: Sites?) = super.cacheData(CACHE_KEY, sites)

    fun getCachedData(): Sites? = super.getCachedData(CACHE_KEY)

    /**
     * Getters recompute on each access rather than storing a backing field, which keeps them in
     * step with the companion constants.
     */
    internal val dataType: Type
        get() = Sites::class.java

    internal val lastCachedTimestampKey: String
        get() = LAST_UPDATE

    companion object {
        private const val CACHE_KEY = "sitesCacheKey"
        private const val LAST_UPDATE = "sitesCacheLastUpdate"
    }
}
