/*
 * Lists the metrics the app aggregates. Each has a fixed integer id and a lowercase JSON name used
 * by Gson. valueOf(int) turns a stored id back into a constant, and three predicates sort metrics
 * into currency, percentage and the group isAverageMetric accepts.
 */
package com.lorroza.android.analytics.business;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

public enum AggregationMetric {
    // The @SerializedName annotations decide the name used when the enum is serialized with Gson.
    @SerializedName(alternate = "VISITS", value = "visits")
    VISITS(0),
    @SerializedName("revenue")
    REVENUE(1),
    @SerializedName("convRate")
    CONVERSION_RATE(2),
    @SerializedName("aov")
    AOV(3),
    @SerializedName("rpv")
    RPV(4),
    @SerializedName("orders")
    ORDERS(5),
    @SerializedName("units")
    UNITS(6),
    @SerializedName("visitors")
    VISITORS(7),
    @SerializedName("views")
    VIEWS(8),
    @SerializedName("subscribers")
    SUBSCRIBERS(9),
    @SerializedName("engagements")
    ENGAGEMENTS(10),
    @SerializedName("clicks")
    CLICKS(11),
    @SerializedName("impressions")
    IMPRESSIONS(12),
    @SerializedName("clickThrough")
    CLICK_THROUGH(13),
    @SerializedName("avgPosition")
    AVG_POSITION(14);

    /**
     * Ids run 0 to 14 in declaration order today, but lookup goes by id rather than ordinal.
     * Reordering constants keeps stored ids valid as long as every id stays unique.
     */
    private final int id;

    AggregationMetric(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Overloads Enum.valueOf(String) with a linear scan over all constants. valueOf(3) returns
     * AOV, and valueOf(15) throws RuntimeException.
     */
    public static AggregationMetric valueOf(int id) {
        for (AggregationMetric metric : values()) {
            if (metric.getId() == id) {
                return metric;
            }
        }
        throw new RuntimeException("Unsupported Metric id: " + id);
    }

    public boolean isCurrencyMetric() {
        return this == RPV || this == AOV || this == REVENUE;
    }

    public boolean isPercentageMetric(){
        return this == CONVERSION_RATE;
    }

    /**
     * False for the six listed metrics and true for the other nine. For example, VISITS gives true
     * and AOV gives false.
     */
    public boolean isAverageMetric() {
        return !Stream.of(CONVERSION_RATE, AOV, RPV, IMPRESSIONS, CLICK_THROUGH, AVG_POSITION)
                .anyMatch(element -> element == this);
    }
}
