/*
 * Presents the subscribers card. The relay and converter go to BaseDataPresenter, typed to turn a
 * SubscribersOverview into a SubscribersCardViewModel for a SubscribersCardView. This class itself
 * adds only a card click that opens the subscribers details activity through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView

import javax.inject.Inject

class SubscribersCardPresenter @Inject constructor(
        dataRelay: SubscribersRepositoryRelay,
        converter: SubscribersCardConverter,
        val router: Router
): BaseDataPresenter<SubscribersCardView, SubscribersOverview, SubscribersCardViewModel>(dataRelay, converter) {

        fun onCardClicked() {
                router.startSubscribersDetailsActivity()
        }
}
