/*
 * Hosts the traffic overview details screen and offers three createIntent overloads that stack
 * extras onto one another. The bare overload sets only the target class. The second adds an
 * AggregationMetric under AGGREGATION_METRIC. The third adds an event date and a granularity code
 * on top of that. The activity reads none of these extras itself, so whatever reads them must use
 * the same key constants.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.ui.mvp.BaseView

/**
 * Activity for displaying the traffic overview details screen
 */
class TrafficOverviewDetailsActivity : BaseActivity(), BaseView {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traffic_overview_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getEventScreenName() = getString(R.string.traffic_overview_details_event_name)

    companion object {

        // These key strings are the only link between the intent builders and the code that reads
        // the extras, so renaming one silently breaks lookups.
        const val AGGREGATION_METRIC = "aggregationMetric"
        const val ANOMALY_DATE = "anomalyDate"
        const val GRANULARITY_CODE = "granularityCode"

        fun createIntent(context: Context): Intent {
            return Intent(context, TrafficOverviewDetailsActivity::class.java)
        }

        // Passing an object to putExtra compiles only if AggregationMetric is Serializable or
        // Parcelable, so the reader must fetch it with the matching getter.
        fun createIntent(context: Context, aggregationMetric: AggregationMetric): Intent {
            return createIntent(context)
                    .putExtra(TrafficOverviewDetailsActivity.AGGREGATION_METRIC, aggregationMetric)
        }

        // Builds on the two-argument overload, so the metric extra is always present alongside the
        // date and granularity. The date is stored as a Long, and the granularity is stored as its
        // value field rather than the object, so a reader must map the code back to a Granularity.
        fun createIntent(context: Context,
                         aggregationMetric: AggregationMetric,
                         eventDate: Long,
                         granularity: Granularity): Intent {
            return createIntent(context, aggregationMetric)
                    .putExtra(TrafficOverviewDetailsActivity.ANOMALY_DATE, eventDate)
                    .putExtra(TrafficOverviewDetailsActivity.GRANULARITY_CODE, granularity.value)
        }
    }
}
