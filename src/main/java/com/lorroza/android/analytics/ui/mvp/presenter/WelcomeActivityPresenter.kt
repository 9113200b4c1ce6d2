package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.business.WebsitePuller
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.activities.WelcomeActivity
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapi.model.Site

import javax.inject.Inject

/**
 * Presenter for WelcomeActivity
 */
class WelcomeActivityPresenter
@Inject
constructor(private val authStore: AuthStore,
            private val router: Router,
            private val websitePuller: WebsitePuller,
            private val trackerHelper: TrackerHelper,
            private val userStore: UserStore)
    : BasePresenter<WelcomeActivity>() {

    /**
     * Receives an authenticated user profile and loads its sites.
     *
     * If there is only one site, use that and go to the overview screen.
     *
     * Otherwise, or if loading the sites fails, go to the site chooser and let the user choose
     * which site to use. The "fromWelcomeScreen" flag is set to true so the site
     * chooser knows where the user came from.
     */
    fun receiveAuthenticatedProfile(memberAccount: MemberAccount) {

        // The account is stored in both stores before sites load, so they hold it whichever screen
        // follows.
        authStore.setAccount(memberAccount)
        userStore.setAccountData(memberAccount)

        addDisposable(websitePuller.getSites()
                              .subscribe({ sites ->
                                             handleSiteList(sites)
                                         }, {
                                             // Any error while loading sites falls back to the
                                             // site chooser.
                                             startSiteChooser()
                                         }))
    }

    private fun handleSiteList(sites: List<Site>) {
        // Determine if we need to show the site chooser or not.
        if (sites.size == 1) {
            // Save this site as the current site.
            authStore.setCurrentSite(sites[0])
            // With exactly one site, it becomes the current site in both stores and the tracker
            // metadata is updated before navigating. Zero or several sites go to the chooser.
            userStore.setCurrentSite(sites[0])
            trackerHelper.updateMetaData()
            // The spinner is hidden and navigation happens only while a view is attached.
            // Otherwise this step does nothing.
            doIfViewNotNull {
                nullableView?.hideSpinner()
                router.startOverviewScreen()
            }

        } else {
            startSiteChooser()
        }
    }

    private fun startSiteChooser() {
        doIfViewNotNull {
            nullableView?.hideSpinner()
            router.startSiteChooserScreen(clearBackStack = true)
        }
    }
}
