/*
 * Holds the inputs for submitFeedbackRequest: the subject and custom fields come from
 * zendeskConfiguration, and the other fields map directly.
 */
package com.lorroza.android.zendesk2.feedback

import com.lorroza.android.zendesk2.ZendeskConfiguration

class ZendeskFeedbackRequest(
    val zendeskConfiguration: ZendeskConfiguration,
    val tags: List<String>,
    val feedbackOption: String,
    val message: String
)
