/*
 * Shows an anomaly report as a drill-down: each selected link is pushed onto a stack, back pops
 * it, and convert hands the stack to the converter. The anomaly's timestamp and sign come from
 * Params. The timestamp is written to AnomalyReportCache at construction, and both values feed the
 * toolbar, while the timestamp also goes to the feedback route.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay
import com.lorroza.android.analytics.store.AnomalyReportCache
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject

class AnomalyReportDetailsPresenter @Inject constructor(dataRelay: AnomalyReportRepositoryRelay,
                                                        anomalyReportCache: AnomalyReportCache,
                                                        params: Params,
                                                        private val detailsConverter: AnomalyReportDetailsConverter,
                                                        private val router: Router) :
        BaseDataPresenter<AnomalyReportDetailsView, AnomalyReport, AnomalyReportDetailsViewModel>(dataRelay, detailsConverter) {

    private var drillDownStack: Deque<String> = LinkedList()

    /**
     * Both casts throw if the key is absent or holds another type, so these params must be set
     * before this presenter is built.
     */
    private val anomalyDate = params.values["selectedAnomalyTimestamp"] as Long
    private val isAnomalyPositive: Boolean = params.values["selectedAnomalyIsPositive"] as Boolean

    init {
        anomalyReportCache.selectedAnomalyTimeStamp = anomalyDate
    }

    override fun activate() {
        super.activate()
        doIfViewNotNull {
            // The toolbar is always the top-level one, built from the sign and date only and never
            // from the drill-down stack.
            it.renderToolbar(detailsConverter.convertTopLevelToolbar(isAnomalyPositive, anomalyDate))
        }
    }

    fun onBackClicked() {
        // Example: after selecting A then B the stack is [A, B]; back gives [A], then [], and one
        // more back closes the screen.
        if (drillDownStack.isEmpty()) {
            router.closeScreen()
        } else {
            drillDownStack.removeLast()
            dataRelay.replay()
        }
    }

    fun onItemSelected(link: String) {
        drillDownStack.add(link)
        dataRelay.replay()
    }

    override fun convert(data: AnomalyReport, timestamp: String?): AnomalyReportDetailsViewModel {
        return detailsConverter.convert(data, drillDownStack, isAnomalyPositive)
    }

    fun onFeedbackSelected(helpful: Boolean) {
        router.startAnomalyFeedbackActivity(helpful, anomalyDate)
    }
}
