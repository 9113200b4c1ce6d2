/*
 * Builds a TrafficComparison by hand from one JSON object. It reads type, percentageChanges,
 * startDate and endDate at the top level, and totals and series from the nested previousOverview
 * object. Each nested piece goes back through the context, so whatever adapters Gson has for those
 * model types still apply.
 */
package com.lorroza.android.analytics.external

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricValues
import com.lorroza.android.analytics.model.traffic.TrafficPercentageChanges

import java.lang.reflect.Type

class TrafficComparisonDeserializer : JsonDeserializer<TrafficComparison> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): TrafficComparison {
        // Throws IllegalStateException if the element is not a JSON object.
        val parent = json.asJsonObject

        // The declared non-null type makes Kotlin null-check the result, so a missing "type" key
        // fails here with NullPointerException.
        val typeValue: JsonPrimitive = parent.getAsJsonPrimitive("type")
        val type = context.deserialize<ComparisonType>(typeValue, object : TypeToken<ComparisonType>(){}.type)

        val percentageChanges: JsonObject = parent.getAsJsonObject("percentageChanges")
        val changes = context.deserialize<TrafficPercentageChanges>(percentageChanges, object : TypeToken<TrafficPercentageChanges>(){}.type)

        // Gson parses string primitives too, so "1500" yields 1500L; a missing key throws
        // NullPointerException.
        val startDate = parent.getAsJsonPrimitive("startDate").asLong
        val endDate = parent.getAsJsonPrimitive("endDate").asLong

        // Only the totals and series inside this object are kept; a missing previousOverview fails
        // on the next call.
        val previousOverviewJson = parent.getAsJsonObject("previousOverview")

        val totalsJson: JsonObject = previousOverviewJson.getAsJsonObject("totals")
        val values = context.deserialize<TrafficOverviewMetricValues>(totalsJson, object : TypeToken<TrafficOverviewMetricValues>(){}.type)

        val seriesJson: JsonArray = previousOverviewJson.getAsJsonArray("series")
        val series = context.deserialize<List<TrafficOverviewMetricSeriesDataPoint>>(seriesJson, object : TypeToken<List<TrafficOverviewMetricSeriesDataPoint>>(){}.type)

        // Constructor order differs from read order: the dates go last.
        return TrafficComparison(type, changes, values, series, startDate, endDate)
    }

}
