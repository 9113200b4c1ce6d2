/*
 * Loads the account's activity log page by page and keeps the accumulated result under one fixed
 * cache key. pull fetches the first page by passing a null last id and replaces the cached log.
 * pullNextPage depends on that cached log: it asks for the page after the log's last id and caches
 * the merged list. Both set or clear the shared error flag, while the IP-address lookups go
 * straight to the client and leave the cache and the flag untouched.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.model.activitylog.ActivityLogHit;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.util.ThreadUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityLogRepository implements Repository<ActivityLog> {

    /**
     * A single key, so each pull or next-page result overwrites the log stored before it.
     */
    private static final String KEY = "activityLog";

    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final ActivityLogCache cache;

    @Inject
    public ActivityLogRepository(AnalyticsClient analyticsClient,
                                 AuthStore authStore,
                                 ActivityLogCache cache) {
        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.cache = cache;
    }

    @Override
    public Single<ActivityLog> pull() {
        return ThreadUtils.createSingle(() -> analyticsClient.getActivityLog(authStore.getCurrentAuthId(), null))
                .doOnSuccess(activityLog -> {
                    cache.cacheData(KEY, activityLog);
                    cache.setHasError(false);
                })
                .doOnError(throwable -> cache.setHasError(true));
    }

    @Override
    public CachedData<ActivityLog> getCached() {
        return new CachedData<>(cache.getCachedData(KEY), cache.getLastCachedTimestamp());
    }

    public Single<ActivityLog> pullNextPage() {
        return ThreadUtils.createSingle(() -> {
            // Reads the log cached by pull or by an earlier pullNextPage; its last id tells the
            // client where the next page starts.
            ActivityLog activityLog = cache.getCachedData(KEY);
            ActivityLog newActivityLog = analyticsClient.getActivityLog(authStore.getCurrentAuthId(),
                    activityLog.getLastId());

            // Old hits come first, then the new page. For example, 20 cached hits plus a 10-hit
            // page give a 30-hit log, whose hasMoreRecords and last id come from the new page
            // only.
            List<ActivityLogHit> newHits = new ArrayList<>();
            newHits.addAll(activityLog.getHits());
            newHits.addAll(newActivityLog.getHits());

            return new ActivityLog(newHits, newActivityLog.isHasMoreRecords(), newActivityLog.getLastId());
        })
                .doOnSuccess(activityLog -> {
                    cache.cacheData(KEY, activityLog);
                    cache.setHasError(false);
                })
                .doOnError(throwable -> cache.setHasError(true));
    }

    public Single<ActivityLog> pullForIpAddress(String ipAddress) {
        return pullForIpAddress(ipAddress, null);
    }

    /**
     * These results are not cached, so the caller keeps the last id for the next page; a null last
     * id requests the first page.
     */
    public Single<ActivityLog> pullForIpAddress(String ipAddress, String lastId) {
        return ThreadUtils.createSingle(() ->
                analyticsClient.getActivityLogForIpAddress(authStore.getCurrentAuthId(), lastId, ipAddress));
    }

    @Override
    public boolean isCachedDataFresh() {
        return cache.isCachedDataFresh();
    }

    @Override
    public boolean hasError() {
        return cache.getHasError();
    }
}
