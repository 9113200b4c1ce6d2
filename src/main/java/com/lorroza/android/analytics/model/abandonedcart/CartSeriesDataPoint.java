/*
 * One timeseries point: a Unix timestamp paired with the full set of abandoned-cart metric groups
 * for that moment, both fixed at construction.
 */
package com.lorroza.android.analytics.model.abandonedcart;

/**
 * Data point in a timeseries data
 */
public class CartSeriesDataPoint {

    /**
     * Unix timestamp
     */
    private final long date;

    /**
     * All metrics
     */
    private final AbandonedCartValues values;

    public CartSeriesDataPoint(long date, AbandonedCartValues values) {
        this.date = date;
        this.values = values;
    }

    public long getDate() {
        return date;
    }

    public AbandonedCartValues getValues() {
        return values;
    }
}
