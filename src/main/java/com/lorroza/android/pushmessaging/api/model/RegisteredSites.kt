/*
 * Website ids returned by a device lookup for push registration.
 */
package com.lorroza.android.pushmessaging.api.model

data class RegisteredSites(
    val websiteIds: List<String>
)
