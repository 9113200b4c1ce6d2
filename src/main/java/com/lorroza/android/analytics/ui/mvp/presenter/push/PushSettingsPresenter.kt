/*
 * Drives the push settings list screen. The base data presenter takes Sites from the sites relay
 * and turns them into a view model through the injected converter, and this class only forwards
 * user actions. A refresh asks the relay for new data, which arrives through the base class's own
 * pipeline rather than as a return value, and navigation goes through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push

import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PushSettingsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.push.PushSettingsView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class PushSettingsPresenter
@Inject constructor(
        private val sitesRepositoryRelay: SitesRepositoryRelay,
        pushSettingsConverter: PushSettingsConverter,
        private val router: Router) : BaseDataPresenter<PushSettingsView, Sites, PushSettingsViewModel>(sitesRepositoryRelay, pushSettingsConverter) {

    companion object {
        private val LOG = Logger(PushSettingsPresenter::class.java)
    }

    fun onRefreshRequested() {
        sitesRepositoryRelay.requestRefresh()
    }

    fun onBackClicked() {
        router.closeScreen()
    }

    // The chosen row's title and identifier are handed to the router to open that site's own push
    // settings screen.
    fun onItemSelected(siteTitle: String, siteIdentifier: String) {
        router.startSingleSitePushSettingsActivity(siteTitle, siteIdentifier)
    }
}
