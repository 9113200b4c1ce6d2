/*
 * Screen for IP details, started by an intent with no extras. After inflating its layout, it
 * titles the shared toolbar view from a string resource. The activity also supplies injection and
 * its analytics screen name.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView

class IpDetailsActivity : BaseActivity(), BaseView {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, IpDetailsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ip_details)
        // This runs after setContentView because the toolbar lookup needs the inflated layout. The
        // title comes from resources, not from the intent.
        findViewById<ActivityLogToolbarView>(R.id.toolbar)
                .renderTitle(getString(R.string.ip_details_title))
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName(): String = getString(R.string.ip_details_event_name)
}
