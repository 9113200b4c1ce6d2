/*
 * Immutable abandoned-cart result that pairs aggregated totals for the queried range with a
 * timeseries, where each point carries its own full set of the same metric groups.
 */
package com.lorroza.android.analytics.model.abandonedcart;

import com.lorroza.android.analytics.model.DataModel;

import java.util.List;

public class AbandonedCart implements DataModel {

    /**
     * Aggregated values for the queried range
     */
    private final AbandonedCartValues totals;

    /**
     * List of timeseries data
     */
    private final List<CartSeriesDataPoint> series;

    public AbandonedCart(AbandonedCartValues totals, List<CartSeriesDataPoint> series) {
        this.totals = totals;
        this.series = series;
    }

    public AbandonedCartValues getTotals() {
        return totals;
    }

    public List<CartSeriesDataPoint> getSeries() {
        return series;
    }
}
