/*
 * Pairs an integer value with a BillingPeriodUnit to describe a billing period.
 */
package com.lorroza.android.squarespaceapi.inventory.model

data class RemoteBillingPeriod(
    val value: Int,
    val unit: BillingPeriodUnit
)
