/*
 * One message for the management dialog, with its action and tracking prefix.
 */
package com.lorroza.android.appmanagement.providers

data class ProviderModel(val id: String, val title: String?, val message: String, val dismissable: Boolean, val action: Action, val trackerPrefix: String)
