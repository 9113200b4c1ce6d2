/*
 * Data model pairing overall funnel totals with a dated series of per-point funnel counts; both
 * fields start null and are not assigned here.
 */
package com.lorroza.android.analytics.model.purchasefunnel;

import com.lorroza.android.analytics.model.DataModel;

import java.util.List;

public class PurchaseFunnel implements DataModel {
    private List<FunnelSeriesDataPoint> series;
    private FunnelValues totals;

    public FunnelValues getTotals() {
        return totals;
    }

    public List<FunnelSeriesDataPoint> getSeries() {
        return series;
    }
}
