/*
 * Screen that shows the activity log details layout and names itself for analytics view and click
 * events.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class ActivityLogDetailsActivity : BaseActivity(), BaseView {

    companion object {

        /**
         * Launch intent with no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, ActivityLogDetailsActivity::class.java)
        }
    }

    /**
     * The layout is inflated only after super.onCreate has injected dependencies and applied the
     * theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorroza.android.analytics.R.layout.activity_activity_log_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * The resource string becomes the tracked view name on each resume.
     */
    override fun getEventScreenName(): String {
        return getString(com.lorroza.android.analytics.R.string.activity_log_details_event_name)
    }
}
