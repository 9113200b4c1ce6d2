/*
 * Screen that shows the abandoned cart details layout and reports its own screen name for
 * analytics events.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.commons.util.Logger

class AbandonedCartDetailsActivity : BaseActivity(), BaseView {

    companion object {

        /**
         * Plain launch intent with no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, AbandonedCartDetailsActivity::class.java)
        }

        private val LOG = Logger(AbandonedCartDetailsActivity::class.java)
    }

    /**
     * super.onCreate injects dependencies and may switch to the dark theme, and this must happen
     * before the layout is inflated for the theme to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorroza.android.analytics.R.layout.activity_abandoned_cart_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * BaseActivity.onResume uses this as the view event name, and TrackerUiUtil uses it as the
     * prefix for click events.
     */
    override fun getEventScreenName(): String {
            return getString(com.lorroza.android.analytics.R.string.abandoned_cart_details_event_name)
    }
}
