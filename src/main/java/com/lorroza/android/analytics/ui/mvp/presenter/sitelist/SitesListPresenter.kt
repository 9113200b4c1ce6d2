/*
 * Drives the site picker: it requests site data from the repository relay as soon as it is built,
 * and gives the view the user's name and email when it activates. BaseDataPresenter receives the
 * relay and SiteConverter, so the site list reaches the view through that base class. A pick
 * stores the site in both the auth and user stores, refreshes the tracker metadata, then chooses
 * where to navigate. Back either closes the screen or, when clearStack is set, asks the view for a
 * log-out dialog. logOut tracks the event, runs LogOutHelper and opens the welcome screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.sitelist

import com.lorroza.android.analytics.business.LogOutHelper
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteListViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.SitesListView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.tracker.Tracker
import javax.inject.Inject

class SitesListPresenter @Inject constructor(private val relay: SitesRepositoryRelay,
                                             private val userStore: UserStore,
                                             private val authStore: AuthStore,
                                             private val router: Router,
                                             private val refresher: Refresher,
                                             private val siteSelectionRelay: SiteSelectionRelay,
                                             private val trackerHelper: TrackerHelper,
                                             private val siteConverter: SiteConverter,
                                             private val logOutHelper: LogOutHelper)
    : BaseDataPresenter<SitesListView, Sites, SiteListViewModel>(relay, siteConverter) {

    companion object {
        private val LOG = Logger(SitesListPresenter::class.java)
    }

    init {
        // Runs at construction, so the site request is already made before the first activate.
        relay.requestRefresh()
    }

    /**
     * Set from outside; when true, back does not close the screen but offers logging out instead.
     */
    var clearStack = false

    override fun activate() {
        super.activate()
        doIfViewNotNull {
            it.setEmptyViewValues(userStore.displayName, userStore.email)
        }
    }

    fun onBackClicked() {
        if (clearStack) {
            doIfViewNotNull { it.showLogOutDialog() }
        } else {
            router.closeScreen()
        }
    }

    fun logOut() {
        Tracker.track(TrackerHelper.buildLogOutEvent())
        logOutHelper.logOut()
        router.startWelcomeScreen()
    }

    fun refresh() {
        relay.requestRefresh()
    }

    fun onItemSelected(site: Site) {
        // Both flags are read before setCurrentSite, so they describe the site held before this
        // pick. With no stored identifier, a pick of A opens the overview. With A stored, a pick
        // of B refreshes and closes the screen. Picking A again only closes it.
        val id = authStore.currentAuthId
        val isSelectingForTheFirstTime = id.identifier == null
        val siteChanged = site.identifier != authStore.currentAuthId.identifier
        authStore.setCurrentSite(site)
        userStore.setCurrentSite(site)
        trackerHelper.updateMetaData()

        doIfViewNotNull {
            if (siteChanged) {
                siteSelectionRelay.relay.accept(0)
                if (isSelectingForTheFirstTime) {
                    router.startOverviewScreen()
                } else {
                    // The refresh outcome is only logged; closeScreen is called straight after
                    // subscribing rather than from these callbacks.
                    refresher.requestRefresh().subscribe(
                            { LOG.debug("REFRESH SUCCESS") },
                            { e -> LOG.error("ERROR REFRESHING") })
                    router.closeScreen()
                }
            } else {
                router.closeScreen()
            }
        }
    }
}
