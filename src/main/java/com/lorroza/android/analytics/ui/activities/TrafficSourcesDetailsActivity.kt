/*
 * Hosts the traffic sources details screen. It inflates its layout and routes the back key to the
 * TrafficSourcesDetailsView inside that layout instead of using the default handling. getIntent
 * builds a plain explicit intent.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView

class TrafficSourcesDetailsActivity : BaseActivity(), BaseView {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traffic_sources_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * super.onBackPressed is never called, so the activity closes on back only if the view's
     * onBackClicked does that itself. The cast throws if the layout has no view with this id.
     */
    override fun onBackPressed() {
        (findViewById(R.id.trafficSourcesDetailsView) as TrafficSourcesDetailsView).onBackClicked()
    }

    override fun getEventScreenName() = getString(R.string.traffic_sources_details_event_name)

    companion object {
        fun getIntent(context: Context) = Intent(context, TrafficSourcesDetailsActivity::class.java)
    }
}
