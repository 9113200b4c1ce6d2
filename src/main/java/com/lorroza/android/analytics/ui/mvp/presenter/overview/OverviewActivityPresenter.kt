/*
 * Presenter for the overview activity. After activation it watches for an auth-expired signal and
 * reacts to it, and it forwards refresh requests to the Refresher, logging only the outcome.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.LogOutHelper
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.ui.activities.OverviewActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class OverviewActivityPresenter @Inject constructor(
        private val refresher: Refresher,
        private val authExpiredRelay: AuthExpiredRelay,
        private val router: Router,
        private val logOutHelper: LogOutHelper
)
    : BasePresenter<OverviewActivity>() {

    override fun activate() {
        super.activate()
        // On the first auth expiry, log out and send the user back to the welcome screen
        addDisposable(authExpiredRelay.relay.take(1).subscribe { _: Int? ->
            logOutHelper.logOut()
            // nullableView is null when no view is attached; the error message is then skipped,
            // but logout and navigation still run.
            nullableView?.showAuthError()
            router.startWelcomeScreen()
        })
    }

    fun onRefreshRequested() {
        // Success and failure are only logged; an error goes to the error callback and is not
        // passed back to the caller.
        refresher.requestRefresh()
                .subscribe({ LOG.debug("REFRESH SUCCESS") }, { e ->
                    LOG.error("Error refreshing, overviewpresenter", e)
                })
    }

    companion object {
        /**
         * A single logger in the companion object serves every instance of this presenter.
         */
        private val LOG = Logger(OverviewActivityPresenter::class)
    }
}
