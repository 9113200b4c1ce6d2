/*
 * Toolbar presenter for detail screens, built on ToolbarPresenter, to which it forwards the time,
 * refresh, settings, time-selection and date-converter dependencies. On top of that it adds a back
 * action that closes the screen through Router, and it is declared open so it can be extended.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.analytics.ui.router.Router
import javax.inject.Inject

open class DetailsToolbarPresenter @Inject constructor(timeHelper: TimeHelper,
                                                       refresher: Refresher,
                                                       private val router: Router,
                                                       settingsRelay: SettingsRepositoryRelay,
                                                       timeSelectionRelay: TimeSelectionRelay,
                                                       toolbarDateConverter: ToolbarDateConverter)
    : ToolbarPresenter(timeHelper, refresher, settingsRelay, timeSelectionRelay, toolbarDateConverter) {

    fun onBackClicked() {
        router.closeScreen()
    }

    /**
     * Left empty so that any renderTitle call, whether made from this class or from
     * ToolbarPresenter, shows no site title on these screens.
     */
    override fun renderTitle(websiteTitle: String) {
        // No-op
    }
}
