/*
 * Presenter for the popular-content details screen. It hands the relay and converter to
 * BaseDataPresenter, which loads and renders the data, and adds two view callbacks that only
 * navigate: one opens the popular-content help article, the other opens a page on the user's site.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.SiteHelper
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.PopularContentDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PopularContentViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView

import javax.inject.Inject

class PopularContentDetailsPresenter @Inject constructor(dataRelay: PopularContentRepositoryRelay,
                                                         converter: PopularContentDetailsConverter,
                                                         private val router: Router,
                                                         private val siteHelper: SiteHelper)
    : BaseDataPresenter<PopularContentDetailsView, PopularContent, PopularContentViewModel>(dataRelay, converter) {

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.POPULAR_CONTENT.link)
    }

    /**
     * Builds the full address by plain string concatenation of the site URL and the partial path,
     * adding no separator. The two pieces must already join correctly, whatever slash form each
     * one has.
     */
    fun onPartialUrlSelected(partialUrl: String) {
        router.openUrl(siteHelper.getSiteUrl() + partialUrl)
    }

}
