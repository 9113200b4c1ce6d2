/*
 * Shows the push settings layout and reports its screen name from a string resource. It keeps no
 * state, and its inject override hands the activity to the activity component.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.commons.util.Logger

class PushSettingsActivity : BaseActivity(), BaseView {
    override fun getEventScreenName(): String
        = getString(R.string.push_settings_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_settings)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    companion object {

        private val LOG = Logger(PushSettingsActivity::class.java)

        /**
         * Unlike the details screens, the factory here is named getStartIntent; it sets no extras
         * or flags.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, PushSettingsActivity::class.java)
        }
    }
}
