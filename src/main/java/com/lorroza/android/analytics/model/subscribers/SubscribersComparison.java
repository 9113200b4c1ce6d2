/*
 * Comparison attached to a subscribers overview: the comparison type, start and end as long dates,
 * the percentage changes, and the overview for the compared range, which is itself a
 * SubscribersOverview.
 */
package com.lorroza.android.analytics.model.subscribers;

import com.lorroza.android.analytics.model.ComparisonType;

public class SubscribersComparison {
    private long endDate;
    private SubscribersPercentageChanges percentageChanges;
    private SubscribersOverview previousOverview;
    private long startDate;
    private ComparisonType type;

    public ComparisonType getType() {
        return type;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public SubscribersPercentageChanges getPercentageChanges() {
        return percentageChanges;
    }

    public SubscribersOverview getPreviousOverview() {
        return previousOverview;
    }
}
