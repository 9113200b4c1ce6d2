/*
 * Units a billing period can be measured in: months or weeks.
 */
package com.lorroza.android.squarespaceapi.inventory.model

enum class BillingPeriodUnit {
    MONTH,
    WEEK
}
