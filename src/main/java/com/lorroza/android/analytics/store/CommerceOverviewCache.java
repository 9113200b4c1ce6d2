/*
 * Caches one CommerceOverview as JSON through BaseDataCache. It supplies only the Gson type used
 * for conversion and the preference key that stores the last write time for the one-hour freshness
 * check.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;

import java.lang.reflect.Type;

public class CommerceOverviewCache extends BaseDataCache<CommerceOverview> {
    private static final String LAST_UPDATE = "commerceOverviewCacheLastUpdate";

    public CommerceOverviewCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        return new TypeToken<CommerceOverview>() {
        }.getType();
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
