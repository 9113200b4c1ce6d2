/*
 * Caches AnalyticsSettings as JSON through BaseDataCache, supplying the Gson type and its own
 * timestamp key for the one-hour freshness check.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.AnalyticsSettings;

import java.lang.reflect.Type;

public class SettingsCache extends BaseDataCache<AnalyticsSettings> {
    /**
     * Changing this key string would orphan timestamps already stored under it.
     */
    private static final String LAST_UPDATE = "settingsUpdated";

    public SettingsCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        return new TypeToken<AnalyticsSettings>() {
        }.getType();
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
