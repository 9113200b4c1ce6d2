/*
 * Presents the traffic overview card. The relay and converter go to BaseDataPresenter, typed to
 * turn TrafficOverview data into a TrafficOverviewCardViewModel for a TrafficOverviewCardView.
 * This class adds two clicks that open the same details screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView

import javax.inject.Inject

class TrafficOverviewCardPresenter @Inject constructor(
        dataRelay: TrafficOverviewRepositoryRelay,
        converter: TrafficOverviewCardConverter,
        private val router: Router
) : BaseDataPresenter<TrafficOverviewCardView, TrafficOverview, TrafficOverviewCardViewModel>(dataRelay, converter) {

    fun onCardClicked() {
        router.startTrafficOverviewDetailsScreen()
    }

    /**
     * Unlike a card click, the footer opens the details screen with the VISITS metric passed in.
     */
    fun onFooterClicked() {
        router.startTrafficOverviewDetailsScreen(AggregationMetric.VISITS)
    }
}
