/*
 * Presents the traffic sources card. The relay and converter go to BaseDataPresenter, typed to
 * build a BarChartCardViewModel from TrafficSources data for a TrafficSourcesCardView. This class
 * adds only a card click that opens the traffic sources details screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView

import javax.inject.Inject

class TrafficSourcesCardPresenter @Inject constructor(
        dataRelay: TrafficSourcesRepositoryRelay,
        converter: TrafficSourcesCardConverter,
        val router: Router
) : BaseDataPresenter<TrafficSourcesCardView, TrafficSources, BarChartCardViewModel>(dataRelay, converter) {

    fun onCardClicked() {
        router.startTrafficSourcesDetailsScreen()
    }
}
