/*
 * Presenter for the top-products details screen, built on the commerce-overview relay. Choosing a
 * metric writes it to the shared MetricHelper and calls replay on the relay, so the screen is
 * produced again with the new metric. The help link routes to the top-products article.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TopProductsDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView

import javax.inject.Inject

class TopProductsDetailsPresenter @Inject constructor(dataRelay: CommerceOverviewRepositoryRelay,
                                                      converter: TopProductsDetailsConverter,
                                                      private val metricHelper: MetricHelper,
                                                      private val router: Router)
    : BaseDataPresenter<TopProductsDetailsView, CommerceOverview, TopProductsDetailsViewModel>(dataRelay, converter) {

    /**
     * There is no equality guard here, unlike the granularity handlers in sibling presenters.
     * Picking the current metric again still replays.
     */
    fun onMetricSelected(metric: AggregationMetric) {
        metricHelper.topProductsMetric = metric
        // Calls replay rather than requestRefresh. The metric is stored before the replay, so the
        // converter reads the new value.
        dataRelay.replay()
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.TOP_PRODUCTS.link)
    }

}
