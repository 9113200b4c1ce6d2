/*
 * Screen for an anomaly report's details. It is opened for one anomaly, identified by its
 * timestamp and whether it was positive, and it passes back presses to the details view in its
 * layout rather than handling them itself.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView

class AnomalyReportDetailsActivity : BaseActivity(), BaseView {

    companion object {
        /**
         * Stores the timestamp as a Long extra and the flag as a Boolean extra, under the keys
         * declared below.
         */
        fun getStartIntent(
            context: Context,
            selectedAnomalyTimestamp: Long,
            isPositive: Boolean
        ): Intent {
            return Intent(context, AnomalyReportDetailsActivity::class.java)
                .putExtra(SELECTED_ANOMALY_TIMESTAMP, selectedAnomalyTimestamp)
                .putExtra(SELECTED_ANOMALY_POSITIVE, isPositive)
        }

        /**
         * Keys shared with whatever reads this intent; changing them breaks that reader.
         */
        const val SELECTED_ANOMALY_TIMESTAMP = "selectedAnomalyTimestamp"
        const val SELECTED_ANOMALY_POSITIVE = "selectedAnomalyIsPositive"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorroza.android.analytics.R.layout.activity_anomaly_report_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * super.onBackPressed is not called, so the activity does not run the default back handling
     * here; the outcome depends on the view's onBackClicked.
     */
    override fun onBackPressed() {
        findViewById<AnomalyReportDetailsView>(com.lorroza.android.analytics.R.id.anomalyReportDetailsView).onBackClicked()
    }

    override fun getEventScreenName(): String {
        return getString(com.lorroza.android.analytics.R.string.anomaly_report_details_event_name)
    }
}
