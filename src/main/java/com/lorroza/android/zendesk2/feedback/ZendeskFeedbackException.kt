/*
 * Wraps the Zendesk ErrorResponse that is passed to onError when creation fails.
 */
package com.lorroza.android.zendesk2.feedback

import com.zendesk.service.ErrorResponse

class ZendeskFeedbackException(val errorResponse: ErrorResponse) : Exception()
