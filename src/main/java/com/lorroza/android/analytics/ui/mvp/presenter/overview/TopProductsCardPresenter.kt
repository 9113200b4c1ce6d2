/*
 * Presents the top products card. The commerce overview relay and converter go to
 * BaseDataPresenter, typed to build a BarChartCardViewModel from CommerceOverview data for a
 * TopProductsCardView. This class adds only a click that opens the top products details screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView

import javax.inject.Inject

class TopProductsCardPresenter @Inject constructor(
        repositoryRelay: CommerceOverviewRepositoryRelay,
        converter: TopProductsCardConverter,
        val router: Router
) : BaseDataPresenter<TopProductsCardView, CommerceOverview, BarChartCardViewModel>(repositoryRelay, converter) {

    fun onCardClicked() {
        router.startTopProductsDetailsScreen()
    }
}
