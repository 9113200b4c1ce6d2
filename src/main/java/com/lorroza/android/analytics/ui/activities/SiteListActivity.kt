/*
 * Shows the site list. When the launch intent carries extras, onCreate passes the clear-stack flag
 * to the list view. Back presses are handed to the list view instead of the default handling. The
 * factory uses that flag, together with task-clearing intent flags, when the site list has to
 * become the only screen in a fresh task.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.views.SitesListView

class SiteListActivity : BaseActivity(), BaseView {

    override fun getEventScreenName(): String
        = getString(R.string.site_list_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sites)
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // The missing key defaults to false. getStartIntent(context, false) adds no
                // extras, so clearStack is not called at all. Only an intent that carries extras,
                // such as the one from getStartIntent(context, true), reaches this call, and that
                // one passes true.
                findViewById<SitesListView>(R.id.sitesListView).clearStack(extras.getBoolean(CLEAR_STACK, false))
            }
        }
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the default finish on back does not happen here.
        findViewById<SitesListView>(R.id.sitesListView).onBackClicked()
    }

    companion object {
        private const val CLEAR_STACK = "clear_stack"

        fun getStartIntent(context: Context, clearBackStack: Boolean): Intent {
            val intent = Intent(context, SiteListActivity::class.java)
            if (clearBackStack) {
                // Assigning flags replaces any set earlier. CLEAR_TASK needs NEW_TASK to take
                // effect, and together they make the site list the only activity in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(CLEAR_STACK, true)
            }
            return intent
        }
    }
}
