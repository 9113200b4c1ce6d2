/*
 * Presenter for the button conversions card. It uses the same relay type,
 * ConversionsRepositoryRelay, as the form conversions card but its own converter.
 * BaseDataPresenter is typed here to yield a BarChartCardViewModel.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.ButtonConversionsCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView

import javax.inject.Inject

class ButtonConversionsCardPresenter @Inject constructor(
        dataRelay: ConversionsRepositoryRelay,
        converter: ButtonConversionsCardConverter,
        val router: Router
)
    : BaseDataPresenter<ButtonConversionsCardView, Conversions, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Every tap launches the button conversions details activity through the router, with no guard
     * on the card's state.
     */
    fun onCardClicked() {
        router.startButtonConversionsDetailsActivity()
    }
}
