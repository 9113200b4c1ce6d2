package com.lorroza.android.analytics.model.push

import com.lorroza.android.squarespaceapi.model.Site

/**
 *
 * Data class to encapsulate per site push notification settings information
 */
data class PushSettings(val site: Site,
                        val pushEnabled: Boolean)
