/*
 * Forwards a refresh request from the layout to the injected Refresher. On failure it shows an
 * error, but only when a view is attached.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.ui.views.RefresherLayout
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

/**
 * Used by the [com.lorroza.android.analytics.ui.views.RefresherLayout]. The layout
 * can call this presenter when updating data.
 */
class RefresherPresenter
@Inject
constructor(private val refresher: Refresher) : BasePresenter<RefresherLayout>() {

    fun onRefreshRequested() {
        refresher.requestRefresh()
                .subscribe({
                    LOG.debug("REFRESH SUCCESS")
                }, { e ->
                    LOG.error("Error refreshing, swipelayout")
                    // The error can arrive after the view has detached, so the safe call shows it
                    // only when a view is attached. Success is only logged.
                    nullableView?.showRefreshError()
                })
    }

    companion object {
        private val LOG = Logger(RefresherPresenter::class.java)
    }
}
