/*
 * Carries percentage changes for visits, visitors and views, each zero when omitted.
 */
package com.lorroza.android.analytics.model.traffic

class TrafficPercentageChanges(val visits: Float = 0f,
                               val visitors: Float = 0f,
                               val views: Float = 0f)
