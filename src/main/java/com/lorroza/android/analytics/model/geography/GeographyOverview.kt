/*
 * Combines the geography totals with the per-location visit list in one immutable value.
 */
package com.lorroza.android.analytics.model.geography

import com.lorroza.android.analytics.model.DataModel

data class GeographyOverview(val totals: GeographyOverviewMetricValues,
                             val locations: List<GeographyMetricsByLocation>) : DataModel
