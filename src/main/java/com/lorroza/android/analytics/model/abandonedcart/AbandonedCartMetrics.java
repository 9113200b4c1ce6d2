/*
 * Immutable triple describing one group of abandoned carts: revenue, checkout count and rate.
 * Revenue is kept as a BigDecimal so money amounts avoid binary floating-point rounding, while the
 * rate is a plain float.
 */
package com.lorroza.android.analytics.model.abandonedcart;

import java.math.BigDecimal;

@SuppressWarnings("unused")
public class AbandonedCartMetrics {

    /**
     * Total revenue
     */
    private final BigDecimal revenue;

    /**
     * Number of checkouts
     */
    private final int checkouts;

    /**
     * Conversion rate
     */
    private final float rate;

    public AbandonedCartMetrics(BigDecimal revenue, int checkouts, float rate) {
        this.revenue = revenue;
        this.checkouts = checkouts;
        this.rate = rate;
    }

    public BigDecimal getRevenue() {
        return revenue;
    }

    public int getCheckouts() {
        return checkouts;
    }

    public float getRate() {
        return rate;
    }
}
