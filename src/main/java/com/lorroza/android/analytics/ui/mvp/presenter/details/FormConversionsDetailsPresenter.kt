/*
 * Drives the form conversions list screen over the shared Conversions relay. Choosing a row opens
 * that form's single-details screen. Choosing a metric stores it in
 * MetricHelper.formConversionsMetric and calls replay on the relay. The help action opens the
 * form-conversions article.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView
import javax.inject.Inject

class FormConversionsDetailsPresenter @Inject constructor(dataRelay: ConversionsRepositoryRelay,
                                                          converter: FormConversionsDetailsConverter,
                                                          private val router: Router,
                                                          private val metricHelper: MetricHelper)
    : BaseDataPresenter<FormConversionsDetailsView, Conversions, ConversionsDetailsViewModel>(dataRelay, converter) {

    /**
     * Only the link is forwarded to the router, and it identifies the form on the single-details
     * screen.
     */
    fun onItemSelected(link: String, label: String) {
        router.startFormConversionsSingleDetailsActivity(link)
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.FORM_CONVERSIONS.link)
    }

    fun onMetricSelected(metric: AggregationMetric) {
        // The metric is stored before replay is called, so work that replay triggers reads the
        // updated value.
        metricHelper.formConversionsMetric = metric
        dataRelay.replay()
    }

}
