/*
 * Data model for traffic sources: channel breakdowns, a dated series whose points each carry their
 * own TrafficChannels, and overall metric totals. All three are set once in the constructor, and
 * the series list is kept by reference, not copied.
 */
package com.lorroza.android.analytics.model.trafficsources;

import com.lorroza.android.analytics.model.DataModel;

import java.util.List;

public class TrafficSources implements DataModel {
    private final TrafficChannels channels;
    private final List<TrafficSourcesSeriesDataPoint> series;
    private final TrafficSourcesMetricValues totals;

    public TrafficSources(TrafficChannels channels, List<TrafficSourcesSeriesDataPoint> series,
                          TrafficSourcesMetricValues totals) {
        this.channels = channels;
        this.series = series;
        this.totals = totals;
    }

    public TrafficChannels getChannels() {
        return channels;
    }

    public List<TrafficSourcesSeriesDataPoint> getSeries() {
        return series;
    }

    public TrafficSourcesMetricValues getTotals() {
        return totals;
    }
}
