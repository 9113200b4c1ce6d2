/*
 * Request body pairing an app version with a non-null push token.
 */
package com.lorroza.android.pushmessaging.api.model

data class DeviceUpdateRequest(
    val applicationVersion: String,
    val token: String
)
