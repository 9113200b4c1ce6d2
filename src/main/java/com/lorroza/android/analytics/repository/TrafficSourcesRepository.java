/*
 * Fetches traffic-source analytics for the selected time range through AnalyticsClient, using the
 * current auth id. pull() stores the overview result in TrafficSourcesCache under a key for that
 * range and records whether the last pull failed; getCached(), isCachedDataFresh() and hasError()
 * read that state back. Channel and domain queries go straight to the client and bypass the cache.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.store.TrafficSourcesCache;
import com.lorroza.android.analytics.util.ThreadUtils;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrafficSourcesRepository implements Repository<TrafficSources> {

    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final TimeHelper timeHelper;
    private final TrafficSourcesCache cache;

    @Inject
    public TrafficSourcesRepository(
            AnalyticsClient analyticsClient,
            AuthStore authStore,
            TimeHelper timeHelper,
            TrafficSourcesCache cache) {
        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.timeHelper = timeHelper;
        this.cache = cache;
    }

    @Override
    public Single<TrafficSources> pull() {
        // The range is read once, before the Single is built, so the request and the cache key
        // below use the same start and end even if the selection changes mid-request.
        final long start = timeHelper.getSelectedStartLong();
        final long end = timeHelper.getSelectedEndLong();

        return ThreadUtils.createSingle(() ->
                analyticsClient.getTrafficSources(authStore.getCurrentAuthId(), start, end))
                .doOnSuccess(trafficSources -> {
                    cache.cacheData(
                            CacheHelperKt.getCacheKey(start, end),
                            trafficSources);
                    cache.setHasError(false);

                })
                .doOnError(e -> {
                    cache.setHasError(true);
                });
    }

    @Override
    public CachedData<TrafficSources> getCached() {
        // Data is looked up under the key for the current selection, but the timestamp comes from
        // the cache as a whole, so it may belong to a pull made for another range.
        final long start = timeHelper.getSelectedStartLong();
        final long end = timeHelper.getSelectedEndLong();
        return new CachedData<>(
                cache.getCachedData(CacheHelperKt.getCacheKey(start, end)),
                cache.getLastCachedTimestamp());
    }

    /**
     * Unlike pull(), the range is read inside the callable when it runs, and the result neither
     * enters the cache nor changes the error flag.
     */
    public Single<TrafficChannels> pullForChannel(String channel) {
        return ThreadUtils.createSingle(() -> analyticsClient.getTrafficSourcesChannelMetrics(
                authStore.getCurrentAuthId(),
                timeHelper.getSelectedStartLong(),
                timeHelper.getSelectedEndLong(),
                channel));
    }

    /**
     * Same pattern as pullForChannel, narrowed by both channel and domain; nothing here touches
     * the cache.
     */
    public Single<TrafficChannels> pullForChannelDomain(String channel, String domain) {
        return ThreadUtils.createSingle(() -> analyticsClient.getTrafficSourcesChannelDomainMetrics(
                authStore.getCurrentAuthId(),
                timeHelper.getSelectedStartLong(),
                timeHelper.getSelectedEndLong(),
                channel,
                domain));
    }

    /**
     * Freshness is asked of the cache as a whole, with no range key, so it does not say whether
     * the current selection's entry exists.
     */
    @Override
    public boolean isCachedDataFresh() {
        return cache.isCachedDataFresh();
    }

    /**
     * Reflects only the outcome of the most recent pull(), whatever range it used; channel and
     * domain queries leave it unchanged.
     */
    @Override
    public boolean hasError() {
        return cache.getHasError();
    }
}
