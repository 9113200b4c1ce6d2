package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.analytics.ui.router.Router

import javax.inject.Inject

/** Toolbar presenter for the table screen, built on [DetailsToolbarPresenter]. */
class TableToolbarPresenter @Inject constructor(
        timeHelper: TimeHelper,
        refresher: Refresher,
        router: Router,
        settingsRelay: SettingsRepositoryRelay,
        timeSelectionRelay: TimeSelectionRelay,
        toolbarDateConverter: ToolbarDateConverter
) : DetailsToolbarPresenter(timeHelper, refresher, router, settingsRelay, timeSelectionRelay, toolbarDateConverter)
