/*
 * Hosts the top products details screen: onCreate inflates its layout, inject passes the activity
 * to the given component for field injection, and getIntent builds the explicit intent that opens
 * it.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class TopProductsDetailsActivity : BaseActivity(), BaseView {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_products_details)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getEventScreenName() = getString(R.string.top_products_details_event_name)

    companion object {
        // No extras or flags are attached, so the screen opens without arguments in the caller's
        // task.
        fun getIntent(context: Context) = Intent(context, TopProductsDetailsActivity::class.java)
    }
}
