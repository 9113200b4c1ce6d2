/*
 * Holds a blacklist flag with optional title, body, button text and URL.
 */
package com.lorroza.android.appmanagement.providers.version

data class VersionResult(
    val isBlacklisted: Boolean,
    val actionButtonUrl: String = "",
    val title: String? = null,
    val bodyText: String? = null,
    val actionButtonText: String? = null
)
