/*
 * Stores a single AbandonedCart as JSON through BaseDataCache, which does the reading, writing,
 * error flag and one-hour freshness check. This subclass only supplies the Gson type and the
 * preference key that holds its last write time.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;

import java.lang.reflect.Type;

public class AbandonedCartCache extends BaseDataCache<AbandonedCart> {
    private static final String LAST_UPDATE = "abandonedCartCacheLastUpdate";

    public AbandonedCartCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        return new TypeToken<AbandonedCart>() {
        }.getType();
    }

    @Override
    public String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
