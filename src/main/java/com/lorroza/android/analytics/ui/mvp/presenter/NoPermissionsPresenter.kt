/*
 * Backs NoPermissionView. Activation fills in the stored display name and email, one action opens
 * the site chooser, and the other logs out.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.business.LogOutHelper
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.NoPermissionView
import com.lorroza.android.tracker.Tracker

import javax.inject.Inject

class NoPermissionsPresenter @Inject constructor(
    val userStore: UserStore,
    val router: Router,
    val logOutHelper: LogOutHelper
) : BasePresenter<NoPermissionView>() {
    override fun activate() {
        super.activate()

        doIfViewNotNull { view -> view.setUserInfo(userStore.displayName, userStore.email) }
    }

    fun selectASite() {
        router.startSiteChooserScreen(false)
    }

    fun logOut() {
        // The log-out event is tracked first, then logOutHelper runs, then the welcome screen
        // opens.
        Tracker.track(TrackerHelper.buildLogOutEvent())
        logOutHelper.logOut()
        router.startWelcomeScreen()
    }
}
