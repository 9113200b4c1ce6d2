/*
 * Builds an "anomaly_feedback" tracker event recording a user's verdict on a visits anomaly at a
 * given date. It reads the value and bounds from the series point at that date. Every series point
 * is reduced to a simplified item, serialized with Gson and reconverted to an org.json JSONArray
 * for the event properties.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.tracker.model.Event

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException

class AnomalyFeedbackConverter @Inject constructor(private val gson: Gson) {

    @Throws(JSONException::class)
    fun convert(
            trafficOverview: TrafficOverview,
            text: String,
            anomalyDate: Long,
            helpful: Boolean
    ): Event {
        // first throws NoSuchElementException if no point has exactly this date, so the date must
        // come from the series.
        val anomalyPoint = trafficOverview.series.first {
            it.date == anomalyDate
        }

        val value = anomalyPoint.values.visits
        // When anomaly data is missing, both bounds are reported as 0.
        val lowerBound = anomalyPoint.values.visitsAnomaly?.lowerBound ?: 0
        val upperBound = anomalyPoint.values.visitsAnomaly?.upperBound ?: 0
        val series = gson.toJsonTree(
                trafficOverview.series.map(this::toGeneralizedSeriesItem)
        ).toJSONArray()

        return TrackerHelper.create(
                "anomaly_feedback",
                mapOf(
                        "metric" to "visits",
                        "date" to anomalyDate,
                        "value" to value,
                        "lowerBound" to lowerBound,
                        "upperBound" to upperBound,
                        "series" to series,
                        "anomalyContextValues" to trafficOverview.anomalyContextVisits,
                        "isHelpful" to helpful,
                        "comments" to text
                )
        )
    }

    /**
     * Every item keeps its visits and date. The anomaly fields stay null unless the point is
     * flagged, so unflagged items carry no bounds.
     */
    private fun toGeneralizedSeriesItem(point: TrafficOverviewMetricSeriesDataPoint): GeneralizedSeriesItem {
        val item = GeneralizedSeriesItem(point.values.visits, point.date)

        if (point.values.visitsAnomaly?.isAnomaly == true) {
            item.isAnomaly = true
            item.lowerBound = point.values.visitsAnomaly.lowerBound
            item.upperBound = point.values.visitsAnomaly.upperBound
        }

        return item
    }

    /**
     * Only value and date are constructor properties, so equals and hashCode ignore the anomaly
     * fields that are set afterwards.
     */
    private data class GeneralizedSeriesItem(
        val value: Int,
        val date: Long
    ) {
        var isAnomaly: Boolean? = null
        var lowerBound: Int? = null
        var upperBound: Int? = null
    }

    @Throws(JSONException::class)
    private fun JsonElement.toJSONArray(): JSONArray {
        // Round-trips through a JSON string to turn Gson's tree into an org.json array.
        // asJsonArray fails unless the element is an array, which holds here because a list is
        // serialized.
        return JSONArray(asJsonArray.toString())
    }
}
