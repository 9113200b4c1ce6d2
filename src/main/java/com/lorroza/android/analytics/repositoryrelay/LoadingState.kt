/*
 * One load snapshot; any field may be set, and isFailed depends only on throwable.
 */
package com.lorroza.android.analytics.repositoryrelay

data class LoadingState<out T>(
        val throwable: Throwable? = null,
        val loading: Boolean = false,
        val dataModel: T? = null,
        val cachedData: CachedData<T>? = null) {
    val isFailed : Boolean
        get() = throwable != null
}
