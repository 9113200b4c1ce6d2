/*
 * Runs the sign-in screen by wiring injected collaborators into a WelcomeScreenHelper and a
 * WelcomeActivityPresenter. onCreate builds the helper from the client factory, the OAuth client
 * id provider, a fixed string and the onboarding and login views in the layout, then gives itself
 * to the presenter as its view. onResume and onPause activate and deactivate the presenter. Back
 * presses, activity results, new intents, login errors and webview events go to the helper, while
 * a successful login hands the member account to the presenter.
 */
package com.lorroza.android.analytics.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ActivityComponent
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.WelcomeActivityPresenter
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.oauth.auth.OAuthLoginView
import com.lorroza.android.onboarding.ui.activities.WelcomeHelperCallbacks
import com.lorroza.android.onboarding.ui.activities.WelcomeScreenHelper
import com.lorroza.android.onboarding.ui.activities.WelcomeViewCallbacks
import com.lorroza.android.onboarding.ui.views.OnboardingView
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.squarespaceapi.model.MemberAccount

import javax.inject.Inject
import javax.inject.Named

/**
 * Provides an interface for authenticating a user's Squarespace account.
 */
class WelcomeActivity : BaseActivity(), BaseView, WelcomeViewCallbacks {
    /**
     * These lateinit fields are filled by activityComponent.inject. onCreate reads all three, so
     * injection must have run before its body reaches them.
     */
    @Inject
    lateinit var clientFactory: ClientFactory

    @Inject @Named("OAuthClientIdProvider")
    lateinit var oAuthEnvironmentIdProvider: EnvironmentIdProvider

    @Inject
    lateinit var presenter: WelcomeActivityPresenter

    override val supportsDarkTheme = false

    /**
     * Assigned in onCreate, so any callback that arrives before then throws an
     * uninitialized-property error.
     */
    private lateinit var welcomeScreenHelper: WelcomeHelperCallbacks

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        welcomeScreenHelper = WelcomeScreenHelper(this, this, clientFactory,
                oAuthEnvironmentIdProvider,
                "squarespace-analytics",
                findViewById(R.id.onboardingView) as OnboardingView,
                findViewById(R.id.loginView) as OAuthLoginView)
        presenter.setView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.deactivate()
    }

    override fun onResume() {
        super.onResume()
        presenter.activate()
    }

    override fun onBackPressed() {
        // The helper gets first claim on the back key, and the default back action runs only when
        // goBack returns false.
        if (!welcomeScreenHelper.goBack()) {
            super.onBackPressed()
        }
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getEventScreenName() = getString(R.string.welcome_event_name)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results whose request code the helper does not claim, or that carry a null intent, are
        // dropped here.
        if (welcomeScreenHelper.canHandleActivityResult(requestCode) && data != null) {
            welcomeScreenHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        welcomeScreenHelper.onNewIntent(intent)
    }

    override fun onDestroy() {
        // The helper is cleaned up before the base class runs its own destroy logic.
        welcomeScreenHelper.cleanUp()
        super.onDestroy()
    }

    override fun onLoginError(exception: Exception) {
        welcomeScreenHelper.onError(exception)
    }

    override fun onLoginSuccess(memberAccount: MemberAccount) {
        presenter.receiveAuthenticatedProfile(memberAccount)
    }

    override fun onNavigationBack() {
        welcomeScreenHelper.onNavigationBack()
    }

    override fun webviewLoadStopped() {
        welcomeScreenHelper.finishLoginTransition()
    }

    override fun webviewLoadStarted() { }

    fun hideSpinner() {
        welcomeScreenHelper.hideSpinner()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            // Together, NEW_TASK and CLEAR_TOP let this intent start from a non-activity context
            // and clear any activities above an existing welcome instance in the task.
            return Intent(context, WelcomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
