/*
 * Toolbar presenter for the overview screen that relies on ToolbarPresenter for the shared time,
 * refresh and settings behaviour. Once activated, it also shows the site title kept in UserStore
 * by passing it through renderTitle to the view.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import javax.inject.Inject

class OverviewToolbarPresenter @Inject constructor(timeHelper: TimeHelper,
                                                   refresher: Refresher,
                                                   settingsRelay: SettingsRepositoryRelay,
                                                   timeSelectionRelay: TimeSelectionRelay,
                                                   private val userStore: UserStore,
                                                   toolbarDateConverter: ToolbarDateConverter)
    : ToolbarPresenter(timeHelper, refresher,  settingsRelay, timeSelectionRelay, toolbarDateConverter) {

    override fun activate() {
        super.activate()
        // The !! throws a NullPointerException if UserStore has no site title yet, so a site must
        // be stored before this presenter activates.
        renderTitle(userStore.siteTitle!!)
    }

    /**
     * Passes the title on to the view, unlike the detail toolbar's empty override.
     */
    override fun renderTitle(websiteTitle: String) {
        doIfViewNotNull {
            it.renderTitle(websiteTitle)
        }
    }
}
