/*
 * Caches one PopularContent value as JSON through BaseDataCache. It provides only the Gson type
 * for conversion and the key under which the last write time is kept for the one-hour freshness
 * check.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.popularcontent.PopularContent;

import java.lang.reflect.Type;

public class PopularContentCache extends BaseDataCache<PopularContent> {
    private static final String LAST_UPDATE = "popularContentCacheLastUpdate";

    public PopularContentCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        return new TypeToken<PopularContent>() {
        }.getType();
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
