/*
 * Shows the subscribers details layout and reports its screen name from a string resource for
 * event tracking. It has no presenter or state, and its inject override passes the activity to the
 * activity component.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.commons.util.Logger

class SubscribersDetailsActivity : BaseActivity(), BaseView {

    override fun getEventScreenName(): String
        = getString(R.string.subscribers_details_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribers_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    companion object {

        private val LOG = Logger(SubscribersDetailsActivity::class.java)

        /**
         * Builds a plain explicit intent with no extras or flags.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SubscribersDetailsActivity::class.java)
        }
    }
}
