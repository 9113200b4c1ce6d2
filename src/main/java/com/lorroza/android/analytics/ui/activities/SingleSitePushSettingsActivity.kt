/*
 * Shows the push settings layout for a single site and reports its screen name from a string
 * resource. The factory stores the site's title and identifier as intent extras under the two
 * public keys, but onCreate here only inflates the layout and does not read them back.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class SingleSitePushSettingsActivity : BaseActivity(), BaseView {

    override fun getEventScreenName(): String
        = getString(R.string.single_site_push_settings_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_site_push_settings)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    companion object {
        /**
         * These keys are public, so any reader of the extras uses the same names as the factory.
         */
        const val SITE_TITLE = "siteTitle"
        const val SITE_IDENTIFIER = "siteIdentifier"

        /**
         * Both values go in as extras, so any later read of SITE_IDENTIFIER with getStringExtra on
         * this intent returns it.
         */
        fun getStartIntent(context: Context, siteTitle: String, siteIdentifier: String): Intent {
            return Intent(context, SingleSitePushSettingsActivity::class.java)
                    .putExtra(SITE_TITLE, siteTitle)
                    .putExtra(SITE_IDENTIFIER, siteIdentifier)
        }
    }
}
