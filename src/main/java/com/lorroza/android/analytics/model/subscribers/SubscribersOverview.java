/*
 * Data model for a subscribers report: totals, a per-point series, the date range and granularity
 * in use, the granularities and comparison types offered, and a comparison. The comparison holds
 * another SubscribersOverview as its previous overview, so one overview can nest inside another
 * through that link.
 */
package com.lorroza.android.analytics.model.subscribers;

import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.DataModel;
import com.lorroza.android.analytics.model.DateRange;
import com.lorroza.android.analytics.model.Granularity;

import java.util.List;

public class SubscribersOverview implements DataModel {
    private SubscribersComparison comparison;
    private DateRange dateRange;
    private Granularity granularity;
    private List<SubscribersMetricSeriesDataPoint> series;
    private SubscribersMetricValues totals;
    private List<ComparisonType> validComparisons;
    private List<Granularity> validGranularities;

    public SubscribersMetricValues getTotals() {
        return totals;
    }

    public List<SubscribersMetricSeriesDataPoint> getSeries() {
        return series;
    }

    /**
     * Nothing here assigns this field, so it may be null; check it before reading the previous
     * overview or the percentage changes.
     */
    public SubscribersComparison getComparison() {
        return comparison;
    }

    public Granularity getGranularity() {
        return granularity;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public List<Granularity> getValidGranularities() {
        return validGranularities;
    }

    public List<ComparisonType> getValidComparisons() {
        return validComparisons;
    }
}
