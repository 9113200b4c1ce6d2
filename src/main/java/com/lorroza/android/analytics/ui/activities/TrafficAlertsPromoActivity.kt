/*
 * Hosts a promo screen for traffic alerts that inflates its own layout and reports
 * supportsDarkTheme as false to BaseActivity. The back key is swallowed, so the user leaves only
 * through controls in the layout. The event screen name comes from a string resource, and
 * getStartIntent builds a plain explicit intent to open the screen.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.commons.util.Logger

class TrafficAlertsPromoActivity : BaseActivity(), BaseView {

    override val supportsDarkTheme = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traffic_alerts_promo)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }
    override fun getEventScreenName() = getString(R.string.anomaly_promo_event_name)

    // Back navigation is disabled on the promo screen
    override fun onBackPressed() {}

    companion object {
        private val LOG = Logger(TrafficAlertsPromoActivity::class.java)

        /**
         * The intent carries no extras or flags, so where the screen lands in the back stack
         * depends on the caller's task.
         */
        fun getStartIntent(context: Context) : Intent {
            return Intent(context, TrafficAlertsPromoActivity::class.java)
        }
    }
}
