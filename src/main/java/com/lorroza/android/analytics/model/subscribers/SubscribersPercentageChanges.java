/*
 * Holds one boxed Float change that may be null, unlike a primitive.
 */
package com.lorroza.android.analytics.model.subscribers;

public class SubscribersPercentageChanges {
    private Float subscribers;
    public Float getSubscribers() {
        return subscribers;
    }
}
