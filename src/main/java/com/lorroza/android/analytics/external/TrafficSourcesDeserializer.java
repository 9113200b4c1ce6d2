/*
 * Reads a traffic-sources response from three top-level keys: channels, series and totals.
 * Channels and each series point share one shape, a channel-keyed object, so both are built by
 * getBreakdown. The series array becomes dated points, and totals go straight to the Gson context
 * as TrafficSourcesMetricValues.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannelValues;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.analytics.model.trafficsources.TrafficSourcesMetricValues;
import com.lorroza.android.analytics.model.trafficsources.TrafficSourcesSeriesDataPoint;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrafficSourcesDeserializer implements JsonDeserializer<TrafficSources> {
    @Override
    public TrafficSources deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject j = json.getAsJsonObject();

        // getAsJsonObject and getAsJsonArray return null for an absent key. A missing channels or
        // series key therefore makes the helper below throw NullPointerException when it reads
        // entries or size.
        TrafficChannels channels = getBreakdown(j.getAsJsonObject("channels"), context);
        List<TrafficSourcesSeriesDataPoint> series = getSeries(j.getAsJsonArray("series"), context);
        TrafficSourcesMetricValues totals = context.deserialize(j.getAsJsonObject("totals"), TrafficSourcesMetricValues.class);

        return new TrafficSources(channels, series, totals);
    }

    /**
     * Builds the points in array order. An empty array gives an empty list, and an element that is
     * not an object throws IllegalStateException.
     */
    private static List<TrafficSourcesSeriesDataPoint> getSeries(JsonArray json, JsonDeserializationContext context) {
        List<TrafficSourcesSeriesDataPoint> series = new ArrayList<TrafficSourcesSeriesDataPoint>();
        for (int i = 0; i < json.size(); i++) {
            JsonObject jsonDP = json.get(i).getAsJsonObject();
            // Each point needs a numeric date read as a long and a values object shaped like the
            // top-level channels. For example, {"date": 5, "values": {"direct": {...}}} yields a
            // point with date 5 and a single channel named direct.
            series.add(new TrafficSourcesSeriesDataPoint(jsonDP.get("date").getAsLong(), getBreakdown(jsonDP.getAsJsonObject("values"), context)));
        }

        return series;
    }

    /**
     * Uses the same key-to-TrafficChannelValues loop as TrafficChannelsDeserializer, kept as a
     * static helper so the top-level breakdown and every series point are built alike.
     */
    private static TrafficChannels getBreakdown(JsonObject json, JsonDeserializationContext context) {
        List<TrafficChannelValues> channels = new ArrayList<TrafficChannelValues>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String channel = entry.getKey();
            TrafficSourcesMetricValues values = context.deserialize(entry.getValue(), TrafficSourcesMetricValues.class);
            channels.add(new TrafficChannelValues(channel, values));
        }

        return new TrafficChannels(channels);
    }
}
