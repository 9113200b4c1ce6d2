/*
 * Presents abandoned-cart details. The relay and converter are handed to BaseDataPresenter, and
 * this class only adds a route to the help article through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.AbandonedCartDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView
import javax.inject.Inject

class AbandonedCartDetailsPresenter @Inject constructor(dataRelay: AbandonedCartRepositoryRelay, converter: AbandonedCartDetailsConverter, private val router: Router) :
        BaseDataPresenter<AbandonedCartDetailsView, AbandonedCart, AbandonedCartDetailsViewModel>(dataRelay, converter) {

    /**
     * Opens the article linked by HelpLink.ABANDONED_CART and leaves the loaded data untouched.
     */
    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.ABANDONED_CART.link)
    }
}
