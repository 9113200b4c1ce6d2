/*
 * Screen for geography overview details, started by an intent with no extras. It inflates its
 * layout and routes the system back press to the details view inside that layout instead of using
 * the default behaviour.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView
import com.lorroza.android.commons.util.Logger

class GeographyOverviewDetailsActivity : BaseActivity(), BaseView {

    companion object {
        private val LOG = Logger(SubscribersDetailsActivity::class.java)

        fun getStartIntent(context: Context): Intent {
            return Intent(context, GeographyOverviewDetailsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geography_overview_details)
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName(): String = getString(R.string.geography_details_event_name)

    // Back navigation is left to the details view.
    override fun onBackPressed() {
        // This relies on the layout set in onCreate holding a view with this id; if none is found,
        // the call throws. Because super is not called, the activity does not finish here by
        // itself.
        findViewById<GeographyOverviewDetailsView>(R.id.geographyOverviewDetailsView).onBackClicked()
    }
}
