/*
 * Presents button-conversion details through BaseDataPresenter and turns view events into
 * navigation or a metric change. Items open a single-button details screen, and the help action
 * opens its article. Choosing a metric stores it on the shared MetricHelper and replays the relay.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView
import javax.inject.Inject

class ButtonConversionsDetailsPresenter @Inject constructor(
        dataRelay: ConversionsRepositoryRelay,
        converter: ButtonConversionsDetailsConverter,
        private val router: Router,
        private val metricHelper: MetricHelper
) :
        BaseDataPresenter<ButtonConversionsDetailsView, Conversions, ConversionsDetailsViewModel>(dataRelay, converter) {

    /**
     * Only the link is used; label is ignored.
     */
    fun onItemSelected(link : String, label : String) {
        router.startButtonConversionsSingleDetailsActivity(link)
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.BUTTON_CONVERSIONS.link)
    }

    fun onMetricSelected(metric: AggregationMetric) {
        // The metric is stored before replay, so it is already set on MetricHelper when replay
        // runs.
        metricHelper.buttonConversionsMetric = metric
        dataRelay.replay()
    }
}
