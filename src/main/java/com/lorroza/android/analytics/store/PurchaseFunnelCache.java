/*
 * Caches one PurchaseFunnel as JSON through BaseDataCache. It supplies only the Gson type for
 * conversion and the preference key holding the last write time that the one-hour freshness check
 * reads.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;

import java.lang.reflect.Type;

public class PurchaseFunnelCache extends BaseDataCache<PurchaseFunnel> {
    private static final String LAST_UPDATE = "purchaseFunnelCacheLastUpdate";

    public PurchaseFunnelCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        return new TypeToken<PurchaseFunnel>() {
        }.getType();
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
