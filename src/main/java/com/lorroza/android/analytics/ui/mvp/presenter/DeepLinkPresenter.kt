/*
 * Sends a deep link to its target screens, first making sure the linked website is the active one.
 * On activation it reads the current auth id. With no account id it opens the startup activity,
 * and with the linked website already selected it replays the intent stack at once. Otherwise it
 * refreshes the sites list, switches caches, stores and tracker metadata to the linked site, then
 * replays the stack. The lookup subscription lives in compositeDisposable, which deactivate
 * clears.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.content.Intent

import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.CacheHelper
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.commons.util.Logger

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class DeepLinkPresenter @Inject constructor(private val sitesRepositoryRelay: SitesRepositoryRelay,
                                            private val authStore: AuthStore,
                                            private val userStore: UserStore,
                                            private val router: Router,
                                            private val trackerHelper: TrackerHelper,
                                            private val refresher: Refresher,
                                            private val cacheHelper: CacheHelper,
                                            params: Params) : BasePresenter<DeepLinkActivity>()
{
    companion object
    {
        private val LOG = Logger(DeepLinkPresenter::class)
    }

    /**
     * Both values come from Params at construction, so a missing or mistyped entry throws there,
     * before activate runs.
     */
    private val websiteId: String = params.values["websiteId"] as String
    /**
     * The cast checks only that the value is a List; element types stay unchecked until the
     * intents are used.
     */
    @Suppress("UNCHECKED_CAST")
    private val intentStack: List<Intent> = params.values["intentStack"] as List<Intent>

    override fun activate()
    {
        super.activate()
        ensureCorrectSiteSelected()
    }

    override fun deactivate()
    {
        super.deactivate()

        compositeDisposable.clear()
    }

    private val compositeDisposable = CompositeDisposable()

    private fun ensureCorrectSiteSelected()
    {
        val authId = this.authStore.currentAuthId

        if (authId.accountId != null)
        {
            if (authId.websiteId != this.websiteId)
            {
                pullSites()
            }
            else
            {
                router.startActivityStack(intentStack)
            }
        }
        else
        {
            router.startStartupActivity()
        }
    }

    private fun pullSites()
    {
        // singleOrError fails unless exactly one site carries the linked id, so a missing id and a
        // duplicate id both end in the startup activity; for sites a and b with websiteId c,
        // nothing passes the filter.
        val disposable =
            this.sitesRepositoryRelay.observeRefresh().toObservable()
                .flatMapIterable { it.sites }
                .filter { it.id == websiteId }
                .singleOrError()
                .subscribe(
                    {
                        // Caches are cleared before either store switches site, and navigation
                        // comes last, after the tracker metadata update.
                        this.cacheHelper.clearCaches()
                        this.authStore.setCurrentSite(it)
                        this.userStore.setCurrentSite(it)
                        this.trackerHelper.updateMetaData()
                        // This refresh runs on its own: navigation does not wait for it, and its
                        // outcome is only logged.
                        this.refresher.requestRefresh()
                            .subscribe({ DeepLinkPresenter.LOG.debug("REFRESH SUCCESS") },
                                { DeepLinkPresenter.LOG.error("ERROR REFRESHING") })
                        this.router.startActivityStack(intentStack)
                    },
                    {
                        router.startStartupActivity()
                    }
                )

        disposable.addToComposite(compositeDisposable)
    }
}
