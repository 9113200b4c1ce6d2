/*
 * Submits a feedback ticket to Zendesk Support and returns it as an RxJava Completable. The
 * request is built from a ZendeskFeedbackRequest: its tags and message, the configuration's
 * subject and custom fields, and one extra field holding feedbackOption. The Zendesk callback
 * completes the Completable on success or fails it with ZendeskFeedbackException.
 */
package com.lorroza.android.zendesk2.feedback

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Completable
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support

@Suppress("UNUSED")
class ZendeskFeedbackClient {

    /**
     * Submits a Zendesk request.
     *
     * @param feedbackRequest the
     * [ZendeskFeedbackRequest][com.lorroza.android.zendesk2.feedback.ZendeskFeedbackRequest]
     *
     * @returns a Completable that you can subscribe to.
     */
    fun submitFeedbackRequest(
        feedbackRequest: ZendeskFeedbackRequest
    ): Completable {
        // The block runs once per subscription, so each subscriber sends its own request. An
        // exception thrown inside, such as from the !! below, reaches the subscriber through
        // onError.
        return Completable.create { emitter ->
            val requestProvider = Support.INSTANCE.provider()!!.requestProvider()

            val createRequest = CreateRequest()
            createRequest.tags = feedbackRequest.tags

            // toMutableList makes a new list, so the add below leaves the configuration's list
            // unchanged.
            createRequest.customFields = feedbackRequest.zendeskConfiguration.customFields.toMutableList()
            createRequest.customFields.add(
                CustomField(
                    MOBILE_FEEDBACK_OPTION,
                    feedbackRequest.feedbackOption
                )
            )

            createRequest.description = feedbackRequest.message
            createRequest.subject = feedbackRequest.zendeskConfiguration.requestSubject

            requestProvider.createRequest(createRequest, object : ZendeskCallback<Request>() {
                override fun onSuccess(result: Request?) {
                    // The created Request is dropped, so callers see only completion.
                    emitter.onComplete()
                }

                override fun onError(errorResponse: ErrorResponse?) {
                    emitter.onError(ZendeskFeedbackException(errorResponse!!))
                }
            })
        }
    }

    companion object {

        /**
         * This Zendesk "Feedback Option" is needed
         * to categorize the Zendesk requests properly.
         */
        private const val MOBILE_FEEDBACK_OPTION = 360017041671L
    }
}
