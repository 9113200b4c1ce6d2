/*
 * Drives the list of overview cards. The first activate of an instance bumps a stored open count
 * and decides whether the RMA card should show. Each activate then subscribes to the settings
 * relay and turns every loading state into a spinner, an error, a no-permission screen or a list
 * built from the settings' features in the order the helper gives. When the user drags a card,
 * onOrderChanged tracks the move and saves the new order through the same helper, so later renders
 * use it.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.OverviewOrderHelper
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.Feature
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.repositoryrelay.LoadingState
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.OverviewListViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.OverviewListView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ApiPermissionException
import com.lorroza.android.tracker.Tracker

import javax.inject.Inject

class OverviewListPresenter @Inject constructor(
        private val helper: OverviewOrderHelper,
        private val settingRelay: SettingsRepositoryRelay,
        private val generalDataStore: GeneralDataStore,
        private val router: Router
) : BasePresenter<OverviewListView>() {

    companion object {
        /**
         * Open count at which the RMA card turns on: counts 1 and 2 leave it off, and 3 and above
         * turn it on while rmaDone is false.
         */
        private const val SHOW_RMA_COUNT = 3
        private val LOG = Logger(OverviewListPresenter::class.java)
    }

    /**
     * Stops the open count from rising again when the same presenter instance is activated more
     * than once.
     */
    private var initialized: Boolean = false

    override fun activate() {
        super.activate()

        if (!initialized) {
            dealWithRma()
            initialized = true
        }
        // The branches are checked in order: loading, then failure, then cached data, then a fresh
        // dataModel. A state that carries both cached and fresh data renders the cached copy, and
        // the cached branch needs its data to be non-null.
        addDisposable(settingRelay.relay.subscribe(
                { state: LoadingState<AnalyticsSettings> ->
                    LOG.debug("Received a state, refreshing")
                    if (state.loading) {
                        nullableView?.setRefreshing(true)
                    } else if (state.isFailed) {
                        handleFailed(state)
                    } else if (null != state.cachedData) {
                        LOG.debug("Received cached settings, refreshing")
                        handleSuccess(state.cachedData.data!!)
                    } else if (null != state.dataModel) {
                        handleSuccess(state.dataModel)
                    } else {
                        LOG.debug("Received nothing, refreshing")
                    }
                },
                { e: Throwable ->
                    LOG.error("Error occurred during relay publishing", e)
                    // Fires only when the relay stream itself errors, unlike a failed
                    // LoadingState, which arrives through the first callback.
                    nullableView?.renderError()
                }
        ))
    }

    private fun dealWithRma() {
        // A negative stored count is clamped to 0 before adding one, so -5 becomes 1 and 2 becomes
        // 3.
        val openCount = Math.max(0, generalDataStore.openCount) + 1
        generalDataStore.openCount = openCount
        // Recomputed on every open, so once rmaDone is set (as RmaCardPresenter does) the card
        // stays off whatever the count.
        generalDataStore.shouldShowRma = openCount >= SHOW_RMA_COUNT && !generalDataStore.rmaDone
    }

    /**
     * A permission error wins even when a cache is present. Any other failure falls back to the
     * cached features, shown with a cache notice, and shows the error only when there is no cache.
     */
    private fun handleFailed(state: LoadingState<AnalyticsSettings>) {
        if (state.throwable is ApiPermissionException) {
            nullableView?.renderNoPermission()
        } else if (null != state.cachedData) {
            LOG.debug("Received error but also received cached settings, refreshing")
            renderList(state.cachedData.data!!.features)
            nullableView?.showCacheMessage()
        } else {
            LOG.debug("Didn't receive cached settings, refreshing")
            nullableView?.renderError()
        }
    }

    /**
     * The promo check runs before the list is rendered, so the promo screen can launch on the same
     * emission.
     */
    private fun handleSuccess(settings: AnalyticsSettings) {
        showAnomalyPromo(settings)
        renderList(settings.features)
    }

    private fun showAnomalyPromo(settings: AnalyticsSettings) {
        val hasFeature = settings.hasFeature(AnalyticsFeature.ANOMALY_DETECTION)
        // The shown flag is set before navigating, so later relay emissions with the same feature
        // don't launch the promo again.
        if (!generalDataStore.isNotificationPromoShown && hasFeature) {
            generalDataStore.setNotificationPromoShown()
            router.startAnomalyPromoActivity()
        }
    }

    private fun renderList(featuresList: List<Feature>) {
        val order = helper.getOrder(featuresList)
        val model = OverviewListViewModel(order)

        nullableView?.render(model)
    }

    /**
     * The reorder event is built from the moved card, its old and new positions and the full new
     * list, and that whole list is then saved as the order.
     */
    fun onOrderChanged(target: OverviewType, oldPosition: Int, newPosition: Int, overviewTypes: List<OverviewType>) {
        Tracker.track(TrackerHelper.buildReorderEvent(target, oldPosition, newPosition, overviewTypes))
        helper.setOrder(overviewTypes)
    }
}
