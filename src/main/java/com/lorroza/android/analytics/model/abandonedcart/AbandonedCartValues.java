package com.lorroza.android.analytics.model.abandonedcart;

/**
 * Set of values, each with its respective metrics
 */
public class AbandonedCartValues {

    /**
     * Abandoned cart that were later recovered/purchased.
     */
    private final AbandonedCartMetrics recovered;

    /**
     * Total abandoned cart
     */
    private final AbandonedCartMetrics total;

    /**
     * Emailed abandoned cart that were not recovered.
     */
    private final AbandonedCartMetrics emailed;

    /**
     * Total cart from identified customers.
     */
    private final AbandonedCartMetrics recoverable;

    private final AbandonedCartMetrics abandoned;

    /**
     * Argument order is recovered, total, emailed, recoverable, abandoned, unlike the getter
     * order; all five share one type, so swapped arguments still compile.
     */
    public AbandonedCartValues(AbandonedCartMetrics recovered, AbandonedCartMetrics total, AbandonedCartMetrics emailed, AbandonedCartMetrics recoverable, AbandonedCartMetrics abandoned) {
        this.recovered = recovered;
        this.total = total;
        this.emailed = emailed;
        this.recoverable = recoverable;
        this.abandoned = abandoned;
    }

    /**
     * Getters return the stored objects; any may be null if null was passed in.
     */
    public AbandonedCartMetrics getRecovered() {
        return recovered;
    }

    public AbandonedCartMetrics getTotal() {
        return total;
    }

    public AbandonedCartMetrics getAbandoned() {
        return abandoned;
    }

    public AbandonedCartMetrics getEmailed() {
        return emailed;
    }

    public AbandonedCartMetrics getRecoverable() {
        return recoverable;
    }
}
