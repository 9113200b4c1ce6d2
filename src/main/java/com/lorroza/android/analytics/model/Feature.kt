/*
 * Pairs an optional AnalyticsFeature with its qualifiers; AnalyticsSettings.hasFeature matches on
 * feature.
 */
package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.settings.FeatureQualifier

data class Feature(
    val feature: AnalyticsFeature?,
    val qualifiers: List<FeatureQualifier>
) : DataModel
