/*
 * Presents the purchase funnel card. The relay and converter go to BaseDataPresenter, typed to
 * turn PurchaseFunnel data into a PurchaseFunnelCardViewModel for a PurchaseFunnelCardView. This
 * class itself adds only a card click that routes to the purchase funnel details screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView

import javax.inject.Inject

class PurchaseFunnelCardPresenter @Inject constructor(
        dataRelay: PurchaseFunnelRepositoryRelay,
        converter: PurchaseFunnelCardConverter,
        val router: Router
) : BaseDataPresenter<PurchaseFunnelCardView, PurchaseFunnel, PurchaseFunnelCardViewModel>(dataRelay, converter) {

    fun onCardClicked() {
        router.startPurchaseFunnelDetailsScreen()
    }
}
