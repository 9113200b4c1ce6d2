/*
 * Turns a JSON object keyed by channel name into TrafficChannels. Each key becomes one
 * TrafficChannelValues entry, and its value is read as TrafficSourcesMetricValues through the Gson
 * context, so any adapter registered for that type is applied.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannelValues;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.model.trafficsources.TrafficSourcesMetricValues;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrafficChannelsDeserializer implements JsonDeserializer<TrafficChannels> {
    @Override
    public TrafficChannels deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<TrafficChannelValues> channels = new ArrayList<TrafficChannelValues>();

        // getAsJsonObject throws IllegalStateException if the element is not an object. An empty
        // object yields a TrafficChannels with an empty list, and entries keep the order their
        // keys had in the JSON.
        Set<Map.Entry<String, JsonElement>> jsonChannels = json.getAsJsonObject().entrySet();

        for (Map.Entry<String, JsonElement> entry : jsonChannels) {
            String channel = entry.getKey();
            TrafficSourcesMetricValues values = context.deserialize(entry.getValue(), TrafficSourcesMetricValues.class);
            channels.add(new TrafficChannelValues(channel, values));
        }

        return new TrafficChannels(channels);
    }
}
