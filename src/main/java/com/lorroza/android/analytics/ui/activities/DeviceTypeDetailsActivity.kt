/*
 * Screen for device-type details, started by a plain explicit intent with no extras. onCreate only
 * inflates the layout, so the views inside it supply the content. The activity adds injection and
 * its analytics screen name.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class DeviceTypeDetailsActivity : BaseActivity(), BaseView {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, DeviceTypeDetailsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_type_details)
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName(): String = getString(R.string.device_type_details_event_name)
}
