/*
 * Exception carrying an optional alert message and code; canTrack is true only when both are
 * non-null.
 */
package com.lorroza.android.oauth.utils

data class SocialAuthJSException(
    val alertMessage: String?,
    val alertCode: String?,
    private val exception: Exception? = null
) : Exception(alertMessage, exception) {

    fun canTrack(): Boolean {
        return alertCode != null && alertMessage != null
    }
}
