/*
 * Screen that shows the commerce overview details layout and reports its screen name for analytics
 * events.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.commons.util.Logger

class CommerceOverviewDetailsActivity : BaseActivity(), BaseView {

    companion object {

        /**
         * Plain launch intent; the screen takes no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, CommerceOverviewDetailsActivity::class.java)
        }

        private val LOG = Logger(CommerceOverviewDetailsActivity::class.java)
    }

    /**
     * super.onCreate must run first because it injects dependencies and may switch to the dark
     * theme before the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorroza.android.analytics.R.layout.activity_commerce_overview_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * BaseActivity uses this string as the view event name, and TrackerUiUtil uses it to prefix
     * click events, e.g. the name plus "_" plus the view tag.
     */
    override fun getEventScreenName(): String {
        return getString(com.lorroza.android.analytics.R.string.commerce_details_event_name)
    }
}
