/*
 * Presenter for general app feedback. It renders a description string resource taken from Params
 * and sends submitted text through FeedbackZendeskHelper. Sending runs on the io scheduler and is
 * observed on the main thread, and errors are logged and then swallowed.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.feedback.FeedbackZendeskHelper
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.commons.util.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppFeedbackPresenter @Inject constructor(params: Params,
                                               router: Router,
                                               private val feedbackHelper: FeedbackZendeskHelper) : BaseFeedbackPresenter(router) {

    companion object {
        internal val LOG = Logger(AppFeedbackPresenter::class)
    }

    /**
     * Throws if Params has no Int under this key.
     */
    val description: Int = params.values["description"] as Int

    private val completedMessageStringResource = R.string.feedback_thanks


    override fun getCompletedMessageStringResource(): Int {
        return completedMessageStringResource
    }

    override fun activate() {
        super.activate()

        nullableView?.render(description)
    }

    override fun sendFeedbackInternal(text: String) {
        feedbackHelper.sendFeedback(text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { err -> LOG.error("Error sending feedback", err) }
            .doOnComplete { LOG.debug("Feedback sent successfully") }
            .onErrorComplete()
            .subscribe()
    }
}
