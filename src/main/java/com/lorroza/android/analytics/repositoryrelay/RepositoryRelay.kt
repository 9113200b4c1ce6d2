/*
 * Turns a Repository's data into a stream of LoadingState values held in a BehaviorRelay, so each
 * new subscriber first gets the latest state. There are two ways to refresh. requestRefresh
 * subscribes internally and tracks the operation in currentOperation. observeRefresh hands back a
 * Single that the caller must subscribe to. Both publish loading, then fresh data or an error with
 * any cached data, and report SquarespaceAuthException to authExpiredRelay. Subclasses only supply
 * dataType, which Refresher checks against the enabled features.
 */
package com.lorroza.android.analytics.repositoryrelay

import android.util.Log

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.repository.Repository
import com.lorroza.android.analytics.util.DisposableUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.Callable

abstract class RepositoryRelay<E : DataModel> constructor(repository: Repository<E>, authExpiredRelay: AuthExpiredRelay) {
    protected val repository: Repository<E> = repository
    private val LOG = Logger("RepositoryRelay")
    private val authExpiredRelay = authExpiredRelay

    /**
     * Only requestRefresh sets this field, so pulls started through observeRefresh are never
     * disposed here.
     */
    private var currentOperation: Disposable? = null
    open val relay: BehaviorRelay<LoadingState<E>> = BehaviorRelay.create()

    /**
     * When the cache is fresh it is published without any pull. A missing or stale cache starts a
     * network refresh instead.
     */
    fun initialize() {
        if (hasCached() && repository.isCachedDataFresh) {
            publishCached()
        } else {
            requestRefresh()
        }
    }

    open fun requestRefresh() {
        // Disposing the previous pull stops an older, slower response from overwriting a newer
        // one.
        DisposableUtils.safelyDispose(currentOperation)

        relay.accept(LoadingState(loading = true))

        currentOperation = repository.pull().subscribe(
                { model ->
                    relay.accept(LoadingState(dataModel = model))
                },
                { e ->
                    LOG.error("Error refreshing without observer", e)

                    // This checks the CachedData object itself, not its data, so a cache with null
                    // data still goes to the second branch.
                    if (repository.cached == null) {
                        relay.accept(LoadingState(throwable = e))
                    } else {
                        relay.accept(LoadingState(throwable = e, cachedData = repository.cached))
                    }

                    if (e is SquarespaceAuthException) {
                        LOG.error("Auth Exception occurred", e)
                        authExpiredRelay.publish()
                    }
                })
    }

    /**
     * Loading is published as soon as this is called, even if the Single is never subscribed to.
     */
    open fun observeRefresh(): Single<E> {
        relay.accept(LoadingState(loading = true))

        val simpleName = javaClass.simpleName
        LOG.debug("Refreshing " + simpleName)

        return repository.pull()
                .doOnSuccess { model ->
                    LOG.debug(simpleName + " publishing fresh data")
                    relay.accept(LoadingState(dataModel = model))
                }
                .doOnError { e ->
                    LOG.error("Error refreshing " + simpleName, e)

                    if (repository.cached == null) {
                        LOG.debug(simpleName + " publishing error")
                        relay.accept(LoadingState(throwable = e))
                    } else {
                        relay.accept(LoadingState(throwable = e, cachedData = repository.cached))
                        LOG.debug(simpleName + " publishing cached")
                    }

                    if (e is SquarespaceAuthException) {
                        LOG.error("Auth Exception occurred", e)
                        authExpiredRelay.publish()
                    }
                }
    }

    /**
     * Staleness alone decides this: an empty cache that the repository reports as fresh is left
     * alone.
     */
    fun requestRefreshIfOutdated() {
        if (!repository.isCachedDataFresh) {
            requestRefresh()
        }
    }

    fun hasCached(): Boolean {
        val data = repository.cached
        // Returns true only when both the CachedData wrapper and its data are non-null.
        return data?.data != null
    }

    fun publishCached() {
        // Without a scheduler this runs synchronously on the calling thread. If cached returns
        // null, RxJava 2 raises a NullPointerException, which the error branch then publishes.
        Single
                .fromCallable<CachedData<E>>(Callable { repository.cached })
                .subscribe(
                        { data ->
                            val e: Throwable? = null
                            // When the repository reports an error, a bare Throwable marks the
                            // state as failed while the cached data stays visible. Otherwise the
                            // throwable is null.
                            relay.accept(LoadingState(throwable = if (repository.hasError()) Throwable() else e, cachedData = data))
                        },
                        { e ->
                            Log.e("RepositoryRelay", "Error refreshing local", e)
                            relay.accept(LoadingState(throwable = e))
                        })
    }

    fun replay() {
        // The !! throws if nothing has been published yet, so call this only after initialize or a
        // refresh.
        relay.accept(relay.value!!)
    }

    fun publishLoading() {
        relay.accept(LoadingState(loading = true))
    }

    fun publishFailed() {
        // Carries no message and no cached data, so subscribers see a plain failure.
        relay.accept(LoadingState(throwable = RuntimeException()))
    }

    abstract val dataType: Class<E>
}
