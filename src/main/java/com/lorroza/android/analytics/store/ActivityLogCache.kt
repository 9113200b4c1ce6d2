/*
 * Specializes BaseDataCache for ActivityLog by supplying the Gson deserialization type and the
 * preference key used for this cache's last-update timestamp.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.analytics.model.activitylog.ActivityLog

import java.lang.reflect.Type

class ActivityLogCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<ActivityLog>(preferenceAccessor, gson) {

    companion object {
        private val LAST_UPDATE = "activityLogCacheLastUpdate"
    }

    internal override fun getDataType(): Type = ActivityLog::class.java

    /**
     * The key must differ from every other cache's key so that their timestamps do not overwrite
     * each other.
     */
    internal override fun getLastCachedTimestampKey(): String = LAST_UPDATE
}
