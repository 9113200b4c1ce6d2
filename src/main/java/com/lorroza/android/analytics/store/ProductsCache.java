/*
 * Caches one Products value as JSON through BaseDataCache. It adds only the Gson type for
 * conversion and the preference key that records when the value was last written.
 */
package com.lorroza.android.analytics.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.Products;

import java.lang.reflect.Type;

public class ProductsCache extends BaseDataCache<Products> {
    private static final String LAST_UPDATE = "productsCacheLastUpdate";

    public ProductsCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        super(preferenceAccessor, gson);
    }

    @Override
    Type getDataType() {
        return new TypeToken<Products>() {
        }.getType();
    }

    @Override
    String getLastCachedTimestampKey() {
        return LAST_UPDATE;
    }
}
