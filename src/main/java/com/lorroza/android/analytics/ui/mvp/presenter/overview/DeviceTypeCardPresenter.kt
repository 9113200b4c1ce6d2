/*
 * Presenter for the device type card. It draws on TrafficOverview data from the traffic relay and
 * gives it to BaseDataPresenter together with a converter that targets a bar chart view model. Its
 * own logic is tap routing.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView

import javax.inject.Inject

class DeviceTypeCardPresenter @Inject constructor(
        dataRelay: TrafficOverviewRepositoryRelay,
        converter: DeviceTypeCardConverter,
        val router: Router
)
    : BaseDataPresenter<DeviceTypeCardView, TrafficOverview, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Unconditionally opens the device type details screen through the router on each tap.
     */
    fun onCardClicked() {
        router.startDeviceTypeDetailsScreen()
    }
}
