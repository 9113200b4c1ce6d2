/*
 * Caches an AnomalyReport through BaseDataCache and also keeps the selected anomaly's timestamp as
 * a separate preference value.
 */
package com.lorroza.android.analytics.store

import com.google.gson.Gson
import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.analytics.model.traffic.AnomalyReport

import java.lang.reflect.Type

class AnomalyReportCache(preferenceAccessor: PreferenceAccessor, gson: Gson) : BaseDataCache<AnomalyReport>(preferenceAccessor, gson) {

    companion object {
        private const val KEY_LAST_UPDATE = "anomalyReportCacheLastUpdate"
        private const val SELECTED_ANOMALY_DATE = "selectedAnomalyDate"
    }

    /**
     * Each get and set goes straight to the preference accessor, with no in-memory copy, so a
     * value set here can be read back by any holder of the same accessor.
     */
    var selectedAnomalyTimeStamp: Long
        get() = preferenceAccessor.getLong(SELECTED_ANOMALY_DATE)
        set(timeStamp) = preferenceAccessor.set(SELECTED_ANOMALY_DATE, timeStamp)

    override fun getDataType(): Type = AnomalyReport::class.java
    override fun getLastCachedTimestampKey(): String = KEY_LAST_UPDATE
}
