/*
 * Screen for the details of a single conversion. Its two factories build the same explicit intent,
 * each tagging it with a form id or a button id. The activity only inflates its layout, wires
 * injection and names its analytics screen.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class ConversionsSingleDetailsActivity : BaseActivity(), BaseView {

    companion object {

        /**
         * Each factory sets exactly one of these two keys, so the key that is present tells a
         * reader whether the id belongs to a form or to a button.
         */
        const val FORM_ID = "FORM_ID"
        const val BUTTON_ID = "BUTTON_ID"

        fun getFormIntent(context: Context, id: String): Intent {
            val intent = Intent(context, ConversionsSingleDetailsActivity::class.java)
            intent.putExtra(FORM_ID, id)
            return intent
        }

        fun getButtonIntent(context: Context, id: String): Intent {
            val intent = Intent(context, ConversionsSingleDetailsActivity::class.java)
            intent.putExtra(BUTTON_ID, id)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_conversions_single_details)
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName(): String = getString(R.string.form_conversions_single_details_event_name)
}
