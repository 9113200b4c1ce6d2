/*
 * One point of the funnel series: a long date paired with that point's funnel counts.
 */
package com.lorroza.android.analytics.model.purchasefunnel;

public class FunnelSeriesDataPoint {
    private long date;
    private FunnelValues values;

    public long getDate() {
        return date;
    }

    public FunnelValues getValues() {
        return values;
    }
}
