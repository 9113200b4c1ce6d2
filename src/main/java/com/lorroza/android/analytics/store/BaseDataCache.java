/*
 * Generic base for the analytics caches. Each subclass names a Gson type and a timestamp key, and
 * this class turns values into JSON strings stored under keys the caller gives. It stamps each
 * write time, keeps a shared error flag and judges freshness against a one-hour window. Callers
 * read with getCachedData, store with cacheData, and call isCachedDataFresh to decide whether to
 * fetch again.
 */
package com.lorroza.android.analytics.store;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.commons.util.Utils;

import java.lang.reflect.Type;

public abstract class BaseDataCache<T> {
    private static final long CACHE_VALIDITY = 1000L * 60L * 60L; // 1 hour.
    private static final String HAS_ERROR = "pullFailed";
    protected final PreferenceAccessor preferenceAccessor;
    private final Gson gson;

    BaseDataCache(PreferenceAccessor preferenceAccessor, Gson gson) {
        this.preferenceAccessor = preferenceAccessor;
        this.gson = gson;
    }

    @Nullable
    public T getCachedData(String key) {
        String dataString = preferenceAccessor.getString(key);
        // A blank or absent string returns null and never reaches Gson.
        if (Utils.isBlank(dataString)) {
            return null;
        }
        return gson.fromJson(dataString, getDataType());
    }

    public void cacheData(String key, T data) {
        // The accessor is cleared before writing. The timestamp is written after the data, so
        // freshness counts from this store.
        clear();
        preferenceAccessor.set(key, gson.toJson(data, getDataType()));
        preferenceAccessor.set(getLastCachedTimestampKey(), System.currentTimeMillis());
    }

    public void setHasError(boolean hasError) {
        preferenceAccessor.set(HAS_ERROR, hasError);
    }

    public boolean getHasError() {
        return preferenceAccessor.getBoolean(HAS_ERROR);
    }

    public void clear() {
        preferenceAccessor.clear();
    }

    public long getLastCachedTimestamp() {
        return preferenceAccessor.getLong(getLastCachedTimestampKey());
    }

    public boolean isCachedDataFresh() {
        // The comparison is strict less-than: with a stamp of 0 ms, a call at 3,599,999 ms counts
        // as fresh and one at 3,600,000 ms does not.
        return System.currentTimeMillis() - getLastCachedTimestamp() < CACHE_VALIDITY;
    }

    abstract Type getDataType();

    abstract String getLastCachedTimestampKey();
}
