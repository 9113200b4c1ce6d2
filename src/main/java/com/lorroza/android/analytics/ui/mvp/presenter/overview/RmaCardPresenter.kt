/*
 * Handles the answers on the RMA card. Every answer sets rmaDone, which stops
 * OverviewListPresenter from showing the card on later opens. Unhappy and meh open the feedback
 * screen with different hints and store the matching option code. Happy stores its code and asks
 * the view for a rating dialog, and goToPlayStore serves that dialog's follow-up.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import android.util.Log

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.feedback.FeedbackOption
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.RmaCardView

import javax.inject.Inject

class RmaCardPresenter @Inject constructor(
        private val generalDataStore: GeneralDataStore,
        private val router: Router
) : BasePresenter<RmaCardView>() {

    private val TAG = "RmaCardPresenter"

    /**
     * Dismissing marks the card done without storing any feedback option.
     */
    fun onDismissClicked() {
        generalDataStore.rmaDone = true
    }

    fun onUnhappyClicked() {
        Log.d(TAG, "unhappy")
        router.startAppFeedbackActivity(R.string.feedback_hint_bad)

        generalDataStore.rmaDone = true
        generalDataStore.feedbackOption = FeedbackOption.BAD.code
    }

    fun onMehClicked() {
        Log.d(TAG, "meh")
        router.startAppFeedbackActivity(R.string.feedback_hint_good)

        generalDataStore.rmaDone = true
        generalDataStore.feedbackOption = FeedbackOption.MEH.code
    }

    fun onHappyClicked() {
        Log.d(TAG, "happy")
        generalDataStore.rmaDone = true
        generalDataStore.feedbackOption = FeedbackOption.GOOD.code

        // The rating dialog appears only if a view is attached, but the flags above are stored
        // either way.
        doIfViewNotNull { view ->
            view.showRatingDialog()
        }
    }

    fun goToPlayStore() {
        router.goToPlayStore()
    }
}
