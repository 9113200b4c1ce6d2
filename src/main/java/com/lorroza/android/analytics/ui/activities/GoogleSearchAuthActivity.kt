/*
 * Screen for the Google Search sign-in step, which shows only a loading spinner while an injected
 * presenter drives the flow. The presenter is bound and activated on create and receives any new
 * intent delivered to the running activity. It is notified on every resume and deactivated on
 * destroy before the base class tears down.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.GoogleSearchAuthPresenter

import javax.inject.Inject

class GoogleSearchAuthActivity : BaseActivity(), BaseView {

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, GoogleSearchAuthActivity::class.java)
        }
    }

    @Inject lateinit var presenter: GoogleSearchAuthPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setView(this)
        presenter.activate()
        // The spinner layout is set only after activation, so the presenter starts before any
        // views are inflated.
        setContentView(R.layout.activity_loading_spinner)
    }

    override fun onDestroy() {
        presenter.deactivate()
        super.onDestroy()
    }

    override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

    override fun getEventScreenName(): String = getString(R.string.google_search_auth_event_name)

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A null intent is dropped rather than passed to the presenter.
        intent?.let { presenter.onNewIntent(it) }
    }

    override fun onResume() {
        super.onResume()

        presenter.onActivityResumed()
    }

    /**
     * Shows the connection error text as a long toast; it is public, so it can be called from
     * outside this class.
     */
    fun errorToast() {
        Toast.makeText(this, R.string.google_search_error_connect, Toast.LENGTH_LONG).show()
    }
}
