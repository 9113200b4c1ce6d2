/*
 * Presenter for the commerce overview card. It feeds the commerce overview relay and its card
 * converter into BaseDataPresenter, typed to CommerceOverviewCardViewModel. Apart from that, it
 * only reacts to card taps.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView

import javax.inject.Inject

class CommerceOverviewCardPresenter @Inject constructor(
        dataRelay: CommerceOverviewRepositoryRelay,
        converter: CommerceOverviewCardConverter,
        val router: Router
)
    : BaseDataPresenter<CommerceOverviewCardView, CommerceOverview, CommerceOverviewCardViewModel>(dataRelay, converter) {

    /**
     * Each tap starts the commerce overview details screen through the router, whatever the card
     * currently shows.
     */
    fun onCardClicked() {
        router.startCommerceOverviewDetailsScreen()
    }
}
