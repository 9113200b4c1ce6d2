/*
 * Shows the products layout and reports its event screen name from a string resource. Unlike the
 * sibling screens, it declares no logger, and its inject override simply hands the activity to the
 * activity component.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView

class ProductsActivity : BaseActivity(), BaseView {

    override fun getEventScreenName(): String
        = getString(R.string.products_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_products)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    companion object {

        /**
         * No extras or flags are set, so callers pass nothing but a context.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, ProductsActivity::class.java)
        }
    }
}
