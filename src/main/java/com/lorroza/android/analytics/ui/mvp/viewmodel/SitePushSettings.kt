/*
 * A plain record of a site's title, URL and identifier, with no emptiness check.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SitePushSettings(val siteTitle: String, val siteUrl: String, val siteIdentifier: String)
