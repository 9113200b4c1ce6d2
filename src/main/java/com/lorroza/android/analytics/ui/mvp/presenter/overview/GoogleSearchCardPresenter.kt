/*
 * Presenter for the Google search card. Besides using the BaseDataPresenter conversion, it stores
 * a flag taken from each converted model that decides whether a tap may open details. It also
 * routes the learn-more and connect actions.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.GoogleSearchCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleBarChartCardViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView

import javax.inject.Inject

class GoogleSearchCardPresenter @Inject constructor(
        dataRelay: GoogleSearchRepositoryRelay,
        converter: GoogleSearchCardConverter,
        private val router: Router
)
    : BaseDataPresenter<GoogleSearchCardView, GoogleSearch, GoogleBarChartCardViewModel>(dataRelay, converter) {

    /**
     * Starts as true, so a tap before the first conversion still opens details; each later convert
     * call overwrites it.
     */
    var isCardClickable: Boolean = true

    // The card only opens details once the account is connected and verified
    override fun convert(data: GoogleSearch, timestamp: String?): GoogleBarChartCardViewModel {
        val model = super.convert(data, timestamp)
        // Example: a connected account that is still awaiting verification gives true && false,
        // which is false, so taps are ignored.
        isCardClickable = model.isAccountConnected && !model.isAwaitingVerification
        return model
    }

    fun onCardClicked() {
        if (isCardClickable) {
            router.startGoogleSearchDetailsActivity()
        }
    }

    fun onLearnMoreClicked() {
        // Passes the link of the GOOGLE_SEARCH_METRICS help entry to the router to open the
        // article.
        router.startZendeskArticleActivity(HelpLink.GOOGLE_SEARCH_METRICS.link)
    }

    fun onConnectClicked() {
        // Not gated by isCardClickable, so connecting stays possible while the card itself ignores
        // taps.
        router.startGoogleSearchAuthActivity()
    }
}
