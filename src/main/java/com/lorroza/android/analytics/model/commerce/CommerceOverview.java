/*
 * Commerce overview result: totals and a per-date series for one date range and granularity, top
 * rankings grouped by metric and division, an optional comparison block, and the comparison types
 * and granularities offered as valid choices. No constructor sets any field, so the values come
 * from reflective deserialization.
 */
package com.lorroza.android.analytics.model.commerce;

import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.DataModel;
import com.lorroza.android.analytics.model.DateRange;
import com.lorroza.android.analytics.model.Granularity;

import java.util.List;

public class CommerceOverview implements DataModel {

    /**
     * Comparison data if comparison is specified.
     */
    private CommerceComparison comparison;

    private DateRange dateRange;

    private Granularity granularity;

    private List<CommerceOverviewMetricSeriesDataPoint> series;

    private CommerceTops top;

    private CommerceOverviewMetricValues totals;

    /**
     * Listed choices only; nothing in this class checks that the current granularity or a
     * comparison's type appears among them.
     */
    private List<ComparisonType> validComparisons;

    private List<Granularity> validGranularities;

    public CommerceOverviewMetricValues getTotals() {
        return totals;
    }

    /**
     * List of timeseries data
     */
    public List<CommerceOverviewMetricSeriesDataPoint> getSeries() {
        return series;
    }

    /**
     * Top values grouped by metric and division
     */
    public CommerceTops getTop() {
        return top;
    }

    /**
     * Comparison data if comparison is specified.
     */
    public CommerceComparison getComparison() {
        return comparison;
    }

    /**
     * The only setter here, so the top rankings can be replaced after deserialization while every
     * other field keeps the value it was given.
     */
    public void setTop(CommerceTops top) {
        this.top = top;
    }

    public Granularity getGranularity() {
        return granularity;
    }

    public List<Granularity> getValidGranularities() {
        return validGranularities;
    }

    public List<ComparisonType> getValidComparisons() {
        return validComparisons;
    }

    public DateRange getDateRange() {
        return dateRange;
    }
}
