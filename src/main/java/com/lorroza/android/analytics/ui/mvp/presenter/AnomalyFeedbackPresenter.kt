/*
 * Presenter for feedback on a traffic anomaly. It pairs the latest available traffic overview with
 * submitted feedback text and tracks the converted result. Text goes through a PublishRelay, which
 * combineLatest joins with the filtered repository relay, so nothing is tracked until both sides
 * have emitted. The subscription made in activate is held in a CompositeDisposable and cleared in
 * deactivate.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.jakewharton.rxrelay2.PublishRelay
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.AnomalyFeedbackConverter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.tracker.Tracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AnomalyFeedbackPresenter @Inject constructor(params: Params,
                                                   router: Router,
                                                   private val trafficOverviewRepositoryRelay: TrafficOverviewRepositoryRelay,
                                                   private val converter: AnomalyFeedbackConverter) : BaseFeedbackPresenter(router) {

    private val completedMessageStringResource = R.string.traffic_alerts_feedback_complete_message

    // If the anomaly was helpful
    private val helpful: Boolean = params.values["helpful"] as Boolean
    // The date of the anomaly
    private val anomalyDate: Long = params.values["anomalyDate"] as Long

    /**
     * PublishRelay does not replay, so text accepted before activate subscribes is not seen by
     * combineLatest.
     */
    val relay: PublishRelay<String> = PublishRelay.create()
    val compositeDisposable = CompositeDisposable()


    override fun getCompletedMessageStringResource(): Int {
        return completedMessageStringResource
    }

    override fun activate() {
        super.activate()

        nullableView?.render(R.string.traffic_alerts_feedback_description)

        // combineLatest emits whenever either side emits, pairing it with the other side's latest
        // value, so a new traffic overview after a submission tracks that same text again with the
        // new data.
        val disposable = Observable.combineLatest(
                filteredTraffic(),
                relay,
                BiFunction<TrafficOverview, String, Pair<TrafficOverview, String>> { traffic: TrafficOverview, text: String -> Pair(traffic, text)})
                .subscribe { pair ->
                    sendFeedback(pair.first, pair.second)
                }
        disposable.addToComposite(compositeDisposable)
    }

    override fun deactivate() {
        super.deactivate()
        // clear, unlike dispose, leaves the composite usable, so a later activate can add a new
        // subscription to it.
        compositeDisposable.clear()
    }

    private fun filteredTraffic(): Observable<TrafficOverview> {
        // Keeps only emissions carrying a dataModel or cached data; map then prefers dataModel and
        // otherwise uses cachedData.data, which the filter has checked is non-null.
        return trafficOverviewRepositoryRelay.relay.filter { it?.dataModel != null || it?.cachedData?.data != null }
                .map{ it -> it.dataModel ?: it.cachedData!!.data!! }
    }

    override fun sendFeedbackInternal(text: String) {
        relay.accept(text)
    }

    private fun sendFeedback(trafficOverview: TrafficOverview, text: String) {
        Tracker.track(converter.convert(trafficOverview, text, anomalyDate, helpful))
    }
}
