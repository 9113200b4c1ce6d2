/*
 * Meets the Repository contract with fixed answers: pull completes with an empty list, and the
 * cache queries report an empty snapshot that is never fresh and never in error.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.util.ThreadUtils

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

// PushSettingsRepository outputs an empty list; nothing is fetched or cached.
@Singleton
class PushSettingsRepository @Inject constructor() : Repository<List<String>> {

    override fun pull(): Single<List<String>> {
        return ThreadUtils.createSingle(Callable { emptyList<String>() } )
            .doOnSuccess {
            }
            .doOnError {
            }
    }

    override fun getCached(): CachedData<List<String>> {
        // Timestamp 0L is given because there is no cache to read a time from.
        return CachedData(emptyList(), 0L)
    }

    override fun isCachedDataFresh(): Boolean {
        return false
    }

    override fun hasError(): Boolean {
        return false
    }
}
