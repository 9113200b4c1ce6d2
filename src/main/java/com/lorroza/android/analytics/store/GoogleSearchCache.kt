/*
 * Specializes BaseDataCache for GoogleSearch by supplying its Gson type and the preference key
 * used for its last-update timestamp.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch

import java.lang.reflect.Type

class GoogleSearchCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<GoogleSearch>(preferenceAccessor, gson) {

    companion object {
        private const val LAST_UPDATE : String = "googleSearchCacheLastUpdate"
    }

    override fun getDataType(): Type = GoogleSearch::class.java

    /**
     * The key must stay unique among the caches.
     */
    override fun getLastCachedTimestampKey(): String = LAST_UPDATE
}
