/*
 * Screen that shows the button conversions details layout and names itself for analytics tracking.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class ButtonConversionsDetailsActivity : BaseActivity(), BaseView {

    companion object {
        /**
         * Launch intent with no extras.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ButtonConversionsDetailsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated after super.onCreate, so dependencies are injected and the theme
        // is set first.
        setContentView(com.lorroza.android.analytics.R.layout.activity_button_conversions_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * BaseActivity logs this as the view event on each resume, and TrackerUiUtil uses it as the
     * click-event prefix.
     */
    override fun getEventScreenName(): String {
        return getString(com.lorroza.android.analytics.R.string.button_conversions_details_event_name)

    }
}
