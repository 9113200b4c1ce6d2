/*
 * Shows Google Search metrics details over the GoogleSearch relay. Selecting a metric stores it in
 * MetricHelper.googleSearchMetric and calls replay, so the data is converted again under the new
 * metric. The help action opens the Google Search metrics article through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.GoogleSearchDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleSearchDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView
import javax.inject.Inject

class GoogleSearchDetailsPresenter @Inject constructor(dataRelay: GoogleSearchRepositoryRelay,
                                                       converter: GoogleSearchDetailsConverter,
                                                       private val metricHelper: MetricHelper,
                                                       private val router: Router)
    : BaseDataPresenter<GoogleSearchDetailsView, GoogleSearch, GoogleSearchDetailsViewModel>(dataRelay, converter) {

    fun onMetricSelected(metric: AggregationMetric) {
        // The stored metric must be set before replay, otherwise work it triggers would still read
        // the previous metric.
        metricHelper.googleSearchMetric = metric
        dataRelay.replay()
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.GOOGLE_SEARCH_METRICS.link)
    }

}
