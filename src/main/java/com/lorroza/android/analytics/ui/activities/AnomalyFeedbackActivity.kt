/*
 * Screen for anomaly feedback. It is started with two intent extras: whether the anomaly was
 * helpful and the anomaly's date.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.di.component.ActivityComponent

class AnomalyFeedbackActivity : BaseActivity() {

    companion object {
        /**
         * Extra keys, which anything reading this intent must use to get the values back.
         */
        const val HELPFUL = "helpful"
        const val ANOMALY_DATE = "anomalyDate"

        /**
         * anomalyDate goes in as a Long extra and isHelpful as a Boolean, so each must be read
         * back with the matching type.
         */
        fun getStartIntent(context: Context, isHelpful: Boolean, anomalyDate: Long): Intent {
            return Intent(context, AnomalyFeedbackActivity::class.java)
                .putExtra(HELPFUL, isHelpful)
                .putExtra(ANOMALY_DATE, anomalyDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated after super.onCreate so that injection and the theme are already in place.
        setContentView(com.lorroza.android.analytics.R.layout.activity_anomaly_feedback)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getEventScreenName(): String {
        return getString(com.lorroza.android.analytics.R.string.anomaly_feedback_event_screen)
    }

}
