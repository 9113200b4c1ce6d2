/*
 * Percentage change of each commerce metric relative to the compared period held in comparison,
 * which getComparisonPeriod returns. The values are boxed Float, so each may be null when absent,
 * and callers must check before unboxing.
 */
package com.lorroza.android.analytics.model.commerce;

import com.lorroza.android.analytics.model.ComparisonType;

public class CommercePercentageChanges {

    private Float aov;

    private ComparisonType comparison;

    private Float convRate;

    private Float orders;

    private Float revenue;

    private Float rpv;

    private Float units;

    private Float visits;

    public ComparisonType getComparisonPeriod() {
        return comparison;
    }

    public Float getVisits() {
        return visits;
    }

    public Float getRevenue() {
        return revenue;
    }

    public Float getConvRate() {
        return convRate;
    }

    public Float getAov() {
        return aov;
    }

    public Float getRpv() {
        return rpv;
    }

    public Float getOrders() {
        return orders;
    }

    public Float getUnits() {
        return units;
    }
}
