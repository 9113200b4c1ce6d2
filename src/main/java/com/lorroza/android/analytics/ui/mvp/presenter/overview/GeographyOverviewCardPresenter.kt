/*
 * Presenter for the geography overview card. It passes the geography relay and its converter to
 * BaseDataPresenter, typed to render a BarChartCardViewModel. Its only extra behaviour is
 * navigation on tap.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.GeographyOverviewCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView

import javax.inject.Inject

class GeographyOverviewCardPresenter @Inject constructor(
        dataRelay: GeographyOverviewRepositoryRelay,
        converter: GeographyOverviewCardConverter,
        val router: Router
)
    : BaseDataPresenter<GeographyOverviewCardView, GeographyOverview, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Each tap opens the geography overview details activity through the router, with no condition
     * checked first.
     */
    fun onCardClicked() {
        router.startGeographyOverviewDetailsActivity()
    }
}
