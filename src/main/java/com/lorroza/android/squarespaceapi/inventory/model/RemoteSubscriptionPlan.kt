/*
 * Holds a product's plan version, billing period and billing cycle count.
 */
package com.lorroza.android.squarespaceapi.inventory.model

data class RemoteSubscriptionPlan(
    val productId: String,
    val billingPeriod: RemoteBillingPeriod,
    val planVersionId: String,
    val numBillingCycles: Int) {
}
