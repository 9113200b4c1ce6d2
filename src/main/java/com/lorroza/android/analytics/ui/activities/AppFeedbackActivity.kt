/*
 * Feedback screen, started with a description id carried as an intent extra.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.di.component.ActivityComponent

class AppFeedbackActivity : BaseActivity() {

    companion object {
        const val DESCRIPTION_KEY = "description"

        /**
         * descriptionId is stored as an Int extra under DESCRIPTION_KEY, so it has to be read back
         * as an Int.
         */
        fun getStartIntent(context: Context, descriptionId: Int): Intent {
            return Intent(context, AppFeedbackActivity::class.java)
                .putExtra(DESCRIPTION_KEY, descriptionId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set after super.onCreate, so injection and the dark theme are already
        // applied.
        setContentView(com.lorroza.android.analytics.R.layout.activity_app_feedback)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Names this screen for the view event logged on every resume.
     */
    override fun getEventScreenName(): String {
        return getString(com.lorroza.android.analytics.R.string.feedback_event_screen)
    }

}
