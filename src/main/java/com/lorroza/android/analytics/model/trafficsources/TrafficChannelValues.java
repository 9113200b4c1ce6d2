/*
 * Immutable pair of a channel label and its traffic metric values, both fixed at construction and
 * returned as given.
 */
package com.lorroza.android.analytics.model.trafficsources;

public class TrafficChannelValues {
    private final String label;
    private final TrafficSourcesMetricValues values;

    public TrafficChannelValues(String label, TrafficSourcesMetricValues values) {
        this.label = label;
        this.values = values;
    }

    public TrafficSourcesMetricValues getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }
}
