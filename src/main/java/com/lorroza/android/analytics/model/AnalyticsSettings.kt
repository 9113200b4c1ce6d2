/*
 * Holds a site's analytics settings and reports whether a given AnalyticsFeature is enabled.
 */
package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.model.settings.AnalyticsFeature

data class AnalyticsSettings(
    val websiteTitle: String,
    val storeCurrency: String,
    val createdOn: Long,
    val features: List<Feature>
) : DataModel {

    /**
     * Matches against each Feature's feature field, so null entries never match.
     */
    fun hasFeature(analyticsFeature: AnalyticsFeature): Boolean {
        return features.map { it.feature }.contains(analyticsFeature)
    }

}
