/*
 * Switches the welcome screen to and from an embedded login view, leaving the login work to a
 * LoginScreenHelper and debug actions to a DebugMenuHelper. Two flags hold the state. loginShowing
 * is set when login is requested. loginTransitioned is set only once finishLoginTransition fades
 * the login view in. Back presses, errors and alert dismissal all branch on these flags. One
 * progress dialog reference is kept; a new dialog replaces it once the old one is no longer
 * showing.
 */
package com.lorroza.android.onboarding.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View

import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.internaltools.DebugMenuHelper
import com.lorroza.android.internaltools.impersonation.ImpersonationHelper
import com.lorroza.android.oauth.auth.OAuthLoginView
import com.lorroza.android.oauth.ui.LoginScreenHelper
import com.lorroza.android.oauth.utils.SocialAuthJSException
import com.lorroza.android.onboarding.R
import com.lorroza.android.onboarding.ui.WelcomeScreenTracker
import com.lorroza.android.onboarding.ui.views.OnboardingView
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton
import com.lorroza.android.ui.dialogs.StyledProgressDialog

class WelcomeScreenHelper(
    private val activity: Activity,
    view: WelcomeViewCallbacks,
    clientFactory: ClientFactory,
    environmentIdProvider: EnvironmentIdProvider,
    appRedirectSchema: String,
    private val onboardingView: OnboardingView,
    private val loginView: OAuthLoginView
) : WelcomeHelperCallbacks, ImpersonationHelper.ImpersonationCallbacks {

    companion object {
        private val LOG = Logger(WelcomeScreenHelper::class)
        private const val ANIM_DURATION = 300L
    }

    private val loginScreenHelper: LoginScreenHelper
    private val debugMenuHelper: DebugMenuHelper

    /**
     * True from showLogin until hideLogin or hideLoginInstantly; while false, onError logs but
     * shows nothing.
     */
    private var loginShowing: Boolean = false
    /**
     * Set only in completeTransitionToLogin; goBack consumes back presses only while this is true.
     */
    private var loginTransitioned: Boolean = false
    /**
     * Null until the first showSpinner call.
     */
    private var progressDialog: StyledProgressDialog? = null

    init {
        onboardingView.loginClickListener = { showLogin() }
        loginScreenHelper = LoginScreenHelper(
            activity, view, clientFactory,
            environmentIdProvider, appRedirectSchema, loginView
        )
        debugMenuHelper = DebugMenuHelper(activity, clientFactory, this)
        // Wired once debugMenuHelper is assigned, since the lambda reads it.
        onboardingView.debugClickListener = { debugMenuHelper.handleDebugClick() }
    }

    override fun showLogin() {
        WelcomeScreenTracker.trackLoginInteraction()
        loginShowing = true
        loginTransitioned = false
        // Made visible but fully transparent, so it stays unseen behind the spinner until the fade
        // in completeTransitionToLogin.
        loginView.visibility = View.VISIBLE
        loginView.alpha = 0f
        showSpinner()
        loginScreenHelper.load()
    }

    override fun load() {
        loginScreenHelper.load()
    }

    /**
     * Returns false before the login view has faded in, so the host handles back itself. Otherwise
     * the login helper gets the first try, and login is hidden when it does not consume the press;
     * either way the result is true.
     */
    override fun goBack(): Boolean {
        if (loginTransitioned) {
            if (!loginScreenHelper.goBack()) {
                hideLogin()
            }
        } else {
            return false
        }

        return true
    }

    override fun hideSpinner() {
        // Cancels the dialog only if it is currently showing; null or already dismissed dialogs
        // are left alone.
        progressDialog?.let { if (it.isShowing) it else null }?.cancel()
    }

    override fun showSpinner() {
        // Prevents stacking a second dialog over one still showing; it is non-cancelable, so the
        // user cannot dismiss it during loading.
        if (progressDialog == null || !progressDialog!!.isShowing) {
            progressDialog = StyledProgressDialog(
                activity,
                R.style.StyledProgressTranslucentNoText
            )
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }

    override fun injectExternalToken(token: String) {
        loginScreenHelper.injectExternalToken(token)
    }

    override fun onNewIntent(intent: Intent) {
        loginScreenHelper.onNewIntent(intent)
    }

    override fun finishLoginTransition() {
        completeTransitionToLogin()
    }

    private fun completeTransitionToLogin() {
        // Repeated calls do nothing, as does a call arriving after login was hidden before it
        // finished loading.
        if (loginShowing && !loginTransitioned) {
            loginTransitioned = true
            hideSpinner()
            val loginAppearingAnimation: Animator

            loginAppearingAnimation = ObjectAnimator.ofFloat(loginView, "alpha", 0f, 1f)
            loginAppearingAnimation.duration = ANIM_DURATION
            loginAppearingAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Hides the spinner again in case showSpinner ran during the 300 ms fade.
                    hideSpinner()
                }
            })
            loginAppearingAnimation.start()
        }
    }

    private fun hideLogin() {
        loginShowing = false
        loginTransitioned = false
        hideSpinner()
        // The login view fades out over 150 ms while the onboarding view returns to full opacity
        // over 300 ms; the login view becomes GONE only when the longer animation ends.
        ObjectAnimator.ofFloat(loginView, "alpha", 1f, 0f).setDuration(150).start()
        onboardingView.animate().alpha(1f)
            .setDuration(ANIM_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    loginView.visibility = View.GONE
                }
            })
            .start()
    }

    /**
     * Same state reset as hideLogin but with no animation, for dismissing an alert before the
     * login view appeared.
     */
    private fun hideLoginInstantly() {
        loginShowing = false
        loginTransitioned = false
        hideSpinner()
        loginView.visibility = View.GONE
    }

    override fun onError(e: Exception) {
        LOG.error("on error", e)
        // Errors are always logged but only shown to the user while login is showing.
        if (!loginShowing) {
            return
        }
        // A SocialAuthJSException with a non-null alertMessage shows that message untitled; any
        // other exception, or a null message, falls through to the generic load error.
        val alertMessage = (e as? SocialAuthJSException)?.alertMessage
        alertMessage?.let {
            showAlert(null, it)
            return
        }
        showCustomerCareError()
    }

    override fun cleanUp() {
        loginScreenHelper.cleanUp()
        debugMenuHelper.cleanup()
        hideSpinner()
    }

    private fun showCustomerCareError() {
        showAlert(
            onboardingView.resources.getString(R.string.onboarding_load_error_title),
            onboardingView.resources.getString(R.string.onboarding_load_error_message))
    }

    override fun showAlert(title: String?, message: String) {
        val dialog = StyledDialog.Builder.newBuilder()
            .withContext(onboardingView.context)
            .withMessage(message)
            .withRightButton(
                StyledDialogButton.Builder.newBuilder(onboardingView.context.getString(R.string.onboarding_ok))
                    .setOnClickListener(object : StyledDialog.OnClickListener {
                        override fun onClick(dialog: StyledDialog) {
                            // Dismissing the alert before the fade-in also drops the pending
                            // login, leaving the welcome screen in view.
                            if (!loginTransitioned) hideLoginInstantly()
                            dialog.cancel()
                        }
                    })
                    .build()
            )
            .withTitle(title)
            .build()
        dialog.show()
    }

    /**
     * An impersonation token enters the login flow the same way as injectExternalToken.
     */
    override fun onImpersonationFinished(token: String) {
        loginScreenHelper.injectExternalToken(token)
    }

    override fun canHandleActivityResult(requestCode: Int): Boolean {
        return debugMenuHelper.canHandleActivityResult(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Only the debug menu handles activity results here; false lets the host offer the result
        // elsewhere.
        if (debugMenuHelper.canHandleActivityResult(requestCode)) {
            return debugMenuHelper.onActivityResult(requestCode, resultCode, data)
        }

        return false
    }

    override fun onNavigationBack() {
        // Fades login out regardless of whether the transition had completed.
        hideLogin()
    }
}
