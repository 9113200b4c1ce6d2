/*
 * Presenter for the form conversions card. It shares the Conversions data type and relay type with
 * the button conversions card, but uses FormConversionsCardConverter to build its bar chart view
 * model.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.FormConversionsCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView

import javax.inject.Inject

class FormConversionsCardPresenter @Inject constructor(
        dataRelay: ConversionsRepositoryRelay,
        converter: FormConversionsCardConverter,
        val router: Router
)
    : BaseDataPresenter<FormConversionsCardView, Conversions, BarChartCardViewModel>(dataRelay, converter) {

    /**
     * Every tap starts the form conversions details activity; the router call is not gated on any
     * data state.
     */
    fun onCardClicked() {
        router.startFormConversionsDetailsActivity()
    }
}
