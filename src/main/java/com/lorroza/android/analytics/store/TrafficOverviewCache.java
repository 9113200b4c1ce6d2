/*
 * Binds the shared cache base to TrafficOverview data by giving it the Gson target type and a
 * last-update key of its own.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.traffic.TrafficOverview;

import java.lang.reflect.Type;

public class TrafficOverviewCache extends BaseDataCache<TrafficOverview> {

    private static final String LAST_UPDATE = "trafficOverviewCacheLastUpdate";

    public TrafficOverviewCache(PreferenceAccessor preferenceAccessor,
                                Gson gson) {
        super(preferenceAccessor, gson);
    }

    /**
     * The anonymous TypeToken subclass lets Gson obtain the full TrafficOverview type at runtime
     * rather than a raw class.
     */
    @Override
    Type getDataType() {
        return new TypeToken<TrafficOverview>() {}.getType();
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
