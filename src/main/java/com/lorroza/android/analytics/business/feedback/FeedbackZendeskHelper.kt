package com.lorroza.android.analytics.business.feedback

import com.lorroza.android.analytics.BuildConfig
import com.lorroza.android.analytics.business.TestDeviceChecker
import com.lorroza.android.analytics.business.ZendeskFactory
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.zendesk2.feedback.ZendeskFeedbackRequest
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Sends the app feedback the user typed as a Zendesk ticket, marked with where the user came from
 * (the FeedbackOption last stored).
 */
class FeedbackZendeskHelper @Inject constructor(
        private val zendeskFactory: ZendeskFactory,
        authStore: AuthStore,
        private val generalDataStore: GeneralDataStore,
        userStore: UserStore,
        private val testDeviceChecker: TestDeviceChecker) {

    /**
     * Nothing is read or sent until subscription. On a test device the ticket is skipped and the
     * Completable just completes.
     */
    fun sendFeedback(text: String): Completable = Completable.defer {
        if (testDeviceChecker.isTestDevice()) {
            LOG.debug("Test device, feedback not sent")
            Completable.complete()
        } else {
            val option = FeedbackOption.fromCode(generalDataStore.feedbackOption)
            val request = ZendeskFeedbackRequest(
                    zendeskFactory.buildConfiguration(),
                    listOf(BuildConfig.ZENDESK_APP_TAG, BuildConfig.ZENDESK_FEEDBACK_TAG),
                    option.value,
                    text)
            zendeskFactory.buildFeedbackClient().submitFeedbackRequest(request)
        }
    }

    companion object {
        private val LOG = Logger(FeedbackZendeskHelper::class)
    }
}
