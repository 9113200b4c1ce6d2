/*
 * Presenter for the abandoned cart card. It passes the abandoned cart relay and card converter to
 * BaseDataPresenter, whose type arguments tie this card's view, its data and its view model
 * together. Its only logic of its own is turning a tap into navigation.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView

import javax.inject.Inject

class AbandonedCartCardPresenter @Inject constructor(
        dataRelay: AbandonedCartRepositoryRelay,
        converter: AbandonedCartCardConverter,
        val router: Router
)
    : BaseDataPresenter<AbandonedCartCardView, AbandonedCart, AbandonedCartCardViewModel>(dataRelay, converter) {

    /**
     * Each tap opens the abandoned cart details screen through the injected router, with no
     * condition checked first.
     */
    fun onCardClicked() {
        router.startAbandonedCartDetailsScreen()
    }
}
