/*
 * Parses a CommerceOverview JSON object in two passes. First the injected Gson maps the whole
 * object with its own rules. Then the comparison member's previousOverview series and totals, and
 * the nested top map, are parsed again through the deserialization context and written onto the
 * result, overriding what the first pass produced for those parts. The context applies the
 * adapters registered on the calling Gson, so these nested values follow that instance's rules.
 * The injected Gson must not send CommerceOverview back to this class, or the first pass would
 * recurse.
 */
package com.lorroza.android.analytics.external;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommerceOverviewMetricSeriesDataPoint;
import com.lorroza.android.analytics.model.commerce.CommerceOverviewMetricValues;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceRankList;
import com.lorroza.android.analytics.model.commerce.CommerceTops;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommerceOverviewDeserializer implements JsonDeserializer<CommerceOverview> {

    private final Gson gson;

    public CommerceOverviewDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public CommerceOverview deserialize(JsonElement jsonElement,
                                        Type type,
                                        JsonDeserializationContext context) throws JsonParseException {

        // This pass has to run before the two setters below, because setComparison writes into the
        // comparison object this pass creates.
        CommerceOverview commerceOverview = gson.fromJson(jsonElement, CommerceOverview.class);

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        setComparison(context, commerceOverview, jsonObject);
        setTops(context, commerceOverview, jsonObject);

        return commerceOverview;
    }

    private void setComparison(JsonDeserializationContext context,
                               CommerceOverview commerceOverview,
                               JsonObject jsonObject) {
        JsonElement comparisonJsonElement = jsonObject.get("comparison");

        // A missing or null comparison member leaves the base-parsed comparison untouched.
        if (comparisonJsonElement == null || comparisonJsonElement.isJsonNull()) {
            return;
        }
        // If comparison is present but is not a JSON object, getAsJsonObject throws
        // IllegalStateException.
        JsonObject comparisonJsonObject = comparisonJsonElement.getAsJsonObject();

        JsonObject previousOverviewJsonObject =
                comparisonJsonObject.getAsJsonObject("previousOverview");

        JsonArray seriesJsonArray =
                previousOverviewJsonObject.getAsJsonArray("series");

        // The anonymous TypeToken keeps the element type at runtime, so each array entry becomes a
        // CommerceOverviewMetricSeriesDataPoint instead of a generic map.
        List<CommerceOverviewMetricSeriesDataPoint> previousSeries =
                context.deserialize(
                        seriesJsonArray,
                        new TypeToken<ArrayList<CommerceOverviewMetricSeriesDataPoint>>() {
                        }.getType()
                );

        CommerceOverviewMetricValues previousTotals = context.deserialize(
                previousOverviewJsonObject.getAsJsonObject("totals"),
                CommerceOverviewMetricValues.class
        );

        // These writes go into the comparison object from the first pass, so that pass must have
        // produced one whenever the JSON has a comparison member.
        commerceOverview.getComparison().setSeries(previousSeries);
        commerceOverview.getComparison().setTotals(previousTotals);
    }

    private void setTops(JsonDeserializationContext context,
                         CommerceOverview commerceOverview,
                         JsonObject jsonObject) {
        // Unlike comparison, the top member is read without a null check.
        JsonElement topJsonElement = jsonObject.get("top");

        // The map has two levels of keys: the outer level is keyed by AggregationMetric, the inner
        // by CommerceRankDivision, and each leaf is a CommerceRankList parsed by whatever adapter
        // the calling Gson has for that type.
        Map<AggregationMetric, Map<CommerceRankDivision, CommerceRankList>> tops =
                context.deserialize(
                        topJsonElement,
                        new TypeToken<
                                Map<AggregationMetric,
                                        Map<CommerceRankDivision, CommerceRankList>>
                                >() {}.getType()
                );

        // The parsed map replaces whatever top value the first pass set.
        commerceOverview.setTop(new CommerceTops(tops));
    }
}
