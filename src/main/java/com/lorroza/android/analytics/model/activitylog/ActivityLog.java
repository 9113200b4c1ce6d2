/*
 * One page of activity-log hits together with paging state: when hasMoreRecords is true, lastId is
 * the token to send for the following page. All three values are fixed at construction and
 * returned unchanged.
 */
package com.lorroza.android.analytics.model.activitylog;

import com.lorroza.android.analytics.model.DataModel;

import java.util.List;

public class ActivityLog implements DataModel {

    /**
     * List of hits
     */
    private final List<ActivityLogHit> hits;

    /**
     * Whether there are more records
     */
    private final boolean hasMoreRecords;

    /**
     * Token used for fetching paginated data
     */
    private final String lastId;

    public ActivityLog(List<ActivityLogHit> hits, boolean hasMoreRecords, String lastId) {
        this.hits = hits;
        this.hasMoreRecords = hasMoreRecords;
        this.lastId = lastId;
    }

    public List<ActivityLogHit> getHits() {
        return hits;
    }

    public boolean isHasMoreRecords() {
        return hasMoreRecords;
    }

    public String getLastId() {
        return lastId;
    }
}
