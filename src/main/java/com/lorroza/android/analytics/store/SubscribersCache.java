/*
 * Caches one SubscribersOverview as JSON through BaseDataCache. It supplies the Gson type for
 * conversion and the preference key that holds the last write time used for the one-hour freshness
 * check.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;

import java.lang.reflect.Type;

public class SubscribersCache extends BaseDataCache<SubscribersOverview> {
    private static final String LAST_UPDATE = "subscribersCacheLastUpdate";

    public SubscribersCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        return new TypeToken<SubscribersOverview>() {
        }.getType();
    }

    @Override
    public void cacheData(String key, SubscribersOverview data) {
        super.cacheData(key, data);
    }
    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
