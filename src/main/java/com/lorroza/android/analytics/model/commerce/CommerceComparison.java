/*
 * Mutable comparison block for commerce data, holding a start and end timestamp, the comparison
 * type, totals, a series and percentage changes for each metric. No constructor sets any field,
 * and only totals and series have setters, so the remaining fields hold only what reflective
 * deserialization such as Gson writes into them.
 */
package com.lorroza.android.analytics.model.commerce;

import com.lorroza.android.analytics.model.ComparisonType;

import java.util.List;

public class CommerceComparison {

    private long endDate;

    private CommercePercentageChanges percentageChanges;

    private long startDate;

    private List<CommerceOverviewMetricSeriesDataPoint> series;

    private CommerceOverviewMetricValues totals;

    private ComparisonType type;

    public ComparisonType getType() {
        return type;
    }

    public CommercePercentageChanges getCommercePercentageChanges() {
        return percentageChanges;
    }

    public CommerceOverviewMetricValues getTotals() {
        return totals;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public List<CommerceOverviewMetricSeriesDataPoint> getSeries() {
        return series;
    }

    public void setTotals(CommerceOverviewMetricValues totals) {
        this.totals = totals;
    }

    public void setSeries(List<CommerceOverviewMetricSeriesDataPoint> series) {
        this.series = series;
    }
}
