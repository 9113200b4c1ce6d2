/*
 * Keeps the toolbar's permission state, site title and date range in step with two relays. Each
 * activate renders the date. The first activate after construction or after deactivate also
 * subscribes to settings loading states and to time selections, keeping both subscriptions through
 * addDisposable. A settings state picks the no-permission or with-permission rendering and passes
 * any loaded website title to the subclass's renderTitle. A time selection re-renders the date,
 * asks the refresher for new data and dismisses the date picker.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ApiPermissionException

/**
 * Base presenter for the toolbar.
 * For the details and table screens, take a look at [DetailsToolbarPresenter] and [TableToolbarPresenter].
 */
abstract class ToolbarPresenter(private val timeHelper: TimeHelper,
                                private val refresher: Refresher,
                                private val settingsRelay: SettingsRepositoryRelay,
                                private val timeSelectionRelay: TimeSelectionRelay,
                                private val toolbarDateConverter: ToolbarDateConverter)
    : BasePresenter<ToolbarView>() {

    /**
     * Guards the subscriptions made in activate; deactivate clears it, so the next activate
     * subscribes again.
     */
    private var isActivated = false

    override fun activate() {
        super.activate()
        renderDate()
        // only subscribe once, even if `activate` is called multiple times
        if (!isActivated) {
            isActivated = true
            addDisposable(settingsRelay.relay.subscribe { settingsLoadingState ->
                if (settingsLoadingState.isFailed && settingsLoadingState.throwable is ApiPermissionException) {
                    this.doIfViewNotNull { it.renderNoPermission() }
                } else if (!settingsLoadingState.loading) {
                    this.doIfViewNotNull { it.renderWithPermissions() }
                }
                // Runs for every state, failed ones included, whenever a data model is present.
                settingsLoadingState.dataModel?.let { renderTitle(it.websiteTitle) }
            })

            addDisposable(timeSelectionRelay.relay.subscribe {
                onTimePeriodSelected()
                renderDate()
                this.doIfViewNotNull { it.dismissDatePicker() }
            })
        }
    }

    protected abstract fun renderTitle(websiteTitle: String)

    override fun deactivate() {
        super.deactivate()
        isActivated = false
    }

    // Private Methods

    private fun renderDate() {
        doIfViewNotNull { view ->
            view.renderDate(
                    toolbarDateConverter.getDateString(), toolbarDateConverter.shortenedDateString)
        }
    }

    private fun refresh() {
        // Success and failure are only logged; neither result changes the toolbar view.
        refresher.requestRefresh().subscribe({
            LOG.debug("REFRESH SUCCESS")
        }, {
            LOG.error("Error refreshing, toolbar")
        })
    }

    private fun onTimePeriodSelected() {
        // API requests which fire when the user picks a new time period
        renderDate()
        refresh()
    }

    companion object {
        internal val LOG = Logger(ToolbarPresenter::class.java)
    }
}
