/*
 * Hosts the overview screen. On creation it injects its dependencies through an activity component
 * built from the application, inflates a layout that holds a drawer and a toolbar, and registers
 * itself as the toolbar's callback target. It then hands itself to the presenter as its view and
 * asks for an immediate refresh. After that, the presenter and the toolbar are deactivated and
 * reactivated in step with onPause and onResume. A menu tap on the toolbar opens the drawer from
 * the start edge.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.lorroza.android.analytics.AnalyticsApplication
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewActivityPresenter
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class OverviewActivity : BaseActivity(), BaseView, OverviewToolbarView.Callbacks {

    @Inject
    lateinit var presenter: OverviewActivityPresenter

    override fun getEventScreenName(): String
        = getString(R.string.overview_screen_event_name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any use of presenter, because reading the lateinit field
        // before it is set throws.
        ComponentBuilder.buildActivityComponent(this, (applicationContext as AnalyticsApplication)).inject(this)
        setContentView(R.layout.activity_overview)
        findViewById<OverviewToolbarView>(R.id.toolbar).callbacks = this
        // The view is attached before the refresh request, so the presenter already holds a view
        // when the refresh starts.
        presenter.setView(this)
        presenter.onRefreshRequested()

        val layout = findViewById<DrawerLayout>(R.id.drawerLayout)
        initClickTracking(layout)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // The presenter stays inactive while the screen is out of the foreground; activate in
        // onResume reverses this.
        presenter.deactivate()
        findViewById<OverviewToolbarView>(R.id.toolbar).onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.activate()
        findViewById<OverviewToolbarView>(R.id.toolbar).onResume()
    }

    override fun onMenuClicked() {
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
    }

    fun showAuthError() {
        // Only shows a short toast; the screen stays where it is.
        Toast.makeText(this, getString(R.string.auth_expired), Toast.LENGTH_SHORT).show()
    }

    companion object {

        private val LOG = Logger(OverviewActivity::class.java)

        /**
         * With clearTask true, the flags are CLEAR_TASK | NEW_TASK | CLEAR_TOP, and the overview
         * starts a fresh task with nothing beneath it. With the default false, only NEW_TASK |
         * CLEAR_TOP are set, which finishes any activities above an existing overview in its task.
         */
        fun getIntent(context: Context, clearTask: Boolean = false): Intent {
            val intent = Intent(context, OverviewActivity::class.java)
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
