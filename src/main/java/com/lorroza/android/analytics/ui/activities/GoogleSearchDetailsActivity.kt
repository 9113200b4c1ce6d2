/*
 * Screen for Google Search details, started by a plain explicit intent with no extras. onCreate
 * only inflates the layout, and the activity adds injection and the analytics screen name, whose
 * String type is inferred from getString.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class GoogleSearchDetailsActivity : BaseActivity(), BaseView {

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, GoogleSearchDetailsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_search_details)
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName() = getString(R.string.google_search_details_event_name)
}
