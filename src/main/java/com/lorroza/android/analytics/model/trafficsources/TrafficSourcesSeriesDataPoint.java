/*
 * One dated series point whose values are a full TrafficChannels object, so each point carries a
 * channel-by-channel breakdown for that date.
 */
package com.lorroza.android.analytics.model.trafficsources;

public class TrafficSourcesSeriesDataPoint {
    private final long date;
    private final TrafficChannels values;

    public TrafficSourcesSeriesDataPoint(long date, TrafficChannels values) {
        this.date = date;
        this.values = values;
    }

    public long getDate() {
        return date;
    }

    public TrafficChannels getValues() {
        return values;
    }
}
