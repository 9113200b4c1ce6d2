/*
 * Presents the popular content card. The relay and converter go to BaseDataPresenter, typed to
 * turn PopularContent into a BarChartCardViewModel for a PopularContentCardView. This class adds
 * only a click that opens the popular content details screen through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView

import javax.inject.Inject

class PopularContentCardPresenter @Inject constructor(
        dataRelay: PopularContentRepositoryRelay,
        converter: PopularContentCardConverter,
        val router: Router
) : BaseDataPresenter<PopularContentCardView, PopularContent, BarChartCardViewModel>(dataRelay, converter) {

    fun onCardClicked() {
        router.startPopularContentDetailsScreen()
    }
}
