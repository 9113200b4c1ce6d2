/*
 * Screen for form conversion details, opened through a factory that sets no extras. The activity
 * inflates its layout and provides injection and the screen name used for analytics events; the
 * views in the layout supply the content.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class FormConversionsDetailsActivity : BaseActivity(), BaseView {

    companion object {
        fun getStartIntent(context: Context) =
                Intent(context, FormConversionsDetailsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_conversions_details)
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName(): String = getString(R.string.form_conversions_details_event_name)
}
