/*
 * Holds a Google search summary made of current and previous totals, metrics for each keyword, a
 * separate others value, an optional connect date and a verification flag; the companion builds a
 * zeroed placeholder with no connect date that is still awaiting verification.
 */
package com.lorroza.android.analytics.model.googlesearch

import com.lorroza.android.analytics.model.DataModel

data class GoogleSearch(
    val accountConnectDate: Long?,
    val totals: GoogleSearchMetricValues,
    val previousTotals: GoogleSearchMetricValues,
    val keywords: List<GoogleMetricKeywords>,
    val others: GoogleSearchMetricValues,
    val awaitingVerification: Boolean
) : DataModel {

    companion object {
        fun createEmptyGoogleSearch(): GoogleSearch {
            // One zeroed instance fills totals, previousTotals and others; every field is a val,
            // so sharing the instance cannot leak a change from one to another.
            val googleSearchMetricValues =
                GoogleSearchMetricValues(
                    0,
                    0,
                    0F,
                    0F
                )

            return GoogleSearch(
                null,
                googleSearchMetricValues,
                googleSearchMetricValues,
                ArrayList(),
                googleSearchMetricValues,
                true
            )
        }
    }
}
