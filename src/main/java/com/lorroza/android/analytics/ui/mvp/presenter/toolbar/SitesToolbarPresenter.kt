/*
 * Toolbar side of the site picker. Back either closes the screen or, when clearStack is set, asks
 * the view to show a log-out dialog. logOut tracks the event, runs LogOutHelper and opens the
 * welcome screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.LogOutHelper
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView
import com.lorroza.android.tracker.Tracker
import javax.inject.Inject

class SitesToolbarPresenter @Inject constructor(private val router: Router,
                                                private val logOutHelper: LogOutHelper)
    : BasePresenter<SitesToolbarView>() {

    var clearStack = false

    fun onBackClicked() {
        if (clearStack) {
            doIfViewNotNull { it.showLogOutDialog() }
        } else {
            router.closeScreen()
        }
    }

    fun logOut() {
        // The log-out event is tracked before LogOutHelper runs.
        Tracker.track(TrackerHelper.buildLogOutEvent())
        logOutHelper.logOut()
        router.startWelcomeScreen()
    }
}
