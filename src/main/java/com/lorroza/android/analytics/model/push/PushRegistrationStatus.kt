/*
 * Pairs a site identifier with the outcome of a push registration or unregistration attempt for
 * that site.
 */
package com.lorroza.android.analytics.model.push

data class PushRegistrationStatus(val siteIdentifier: String,
                                  val status: PushRegistrationStatus.Status) {
    enum class Status {
        REGISTER_SUCCESS, REGISTER_PENDING, REGISTER_FAILURE,
        UNREGISTER_SUCCESS, UNREGISTER_PENDING, UNREGISTER_FAILURE
    }
}
