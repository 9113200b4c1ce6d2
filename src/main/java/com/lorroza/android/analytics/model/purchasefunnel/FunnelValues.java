/*
 * Five integer counts for a purchase funnel; no code here assigns them, so each getter returns 0
 * unless the fields are set elsewhere.
 */
package com.lorroza.android.analytics.model.purchasefunnel;

public class FunnelValues {
    private int checkouts;
    private int inserts;
    private int purchases;
    private int views;
    private int visits;

    public int getVisits() {
        return visits;
    }

    public int getCheckouts() {
        return checkouts;
    }

    public int getPurchases() {
        return purchases;
    }

    public int getInserts() {
        return inserts;
    }

    public int getViews() {
        return views;
    }
}
