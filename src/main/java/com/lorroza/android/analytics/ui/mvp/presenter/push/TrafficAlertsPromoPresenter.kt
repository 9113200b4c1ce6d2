/*
 * Handles the traffic alerts promo screen's two buttons, and either choice closes the screen
 * through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push

import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView

import javax.inject.Inject

class TrafficAlertsPromoPresenter
@Inject constructor(private val router: Router,
                    private val pushSettingsRepositoryRelay: PushSettingsRepositoryRelay,
                    private val userStore: UserStore) : BasePresenter<TrafficAlertsPromoView>() {

    fun onEnableNotificationsButtonClicked() {
        pushSettingsRepositoryRelay
                .registerAllSitesForPush(userStore.siteIdentifier!!)
        router.closeScreen()
    }

    fun onNotNowButtonClicked() {
        router.closeScreen()
    }
}
