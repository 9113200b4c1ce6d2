/*
 * Runs the external Google Search Console sign-in for the current site and closes its screen once
 * the user returns. activate builds callbacks, creates a ConnectedAccountsHelper for the view
 * through the factory, and starts the flow with request code 57 and the redirect URL. Incoming
 * intents reach the helper through onNewIntent. A completed sign-in requests a data refresh, an
 * error shows a toast, and the start sets isAuthStarted, which onActivityResumed reads.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.content.Intent

import androidx.annotation.VisibleForTesting

import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsCallbacks
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsHelper
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ClientFactory

import javax.inject.Inject

class GoogleSearchAuthPresenter @Inject constructor(
        private val userStore: UserStore,
        private val clientFactory: ClientFactory,
        private val dataRelay: GoogleSearchRepositoryRelay,
        private val factory: ConnectedAccountsHelperFactory
) : BasePresenter<GoogleSearchAuthActivity>() {

    companion object {
        const val GOOGLE_SEARCH_CONSOLE_REQUEST_CODE = 57
        private val LOG = Logger(GoogleSearchAuthActivity.Companion)
        private const val REDIRECT_URL = "squarespace-analytics://external/complete"
    }

    private lateinit var helper: ConnectedAccountsHelper
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var isAuthStarted = false

    override fun activate() {
        doIfViewNotNull { view ->
            val callbacks = object : ConnectedAccountsCallbacks {

                override fun onAuthComplete(connectedAccountId: String?) {
                    LOG.info { "on auth completed" }
                    dataRelay.requestRefresh()
                }

                override fun onAuthError(exception: Exception) {
                    LOG.error("on external auth error", exception)
                    view.errorToast()
                }

                override fun onAuthStarted() {
                    LOG.info { "on external auth started" }
                    isAuthStarted = true
                }
            }

            helper = factory.create(view, clientFactory, callbacks)
            // siteIdentifier must be set, since a null value throws here.
            helper.startExternalAuthentication(userStore.siteIdentifier!!, GOOGLE_SEARCH_CONSOLE_REQUEST_CODE, REDIRECT_URL)
        }
    }


    override fun deactivate() {
        // helper is lateinit and is assigned only when activate runs with a view, so deactivate
        // and onNewIntent rely on that having happened.
        helper.cleanup()
        super.deactivate()
    }

    fun onNewIntent(intent: Intent) {
        LOG.error("on new intent: ${intent.dataString}")
        helper.onNewIntent(intent)
    }

    fun onActivityResumed() {
        // Resumes before onAuthStarted leave the screen open; once the flag is set, every later
        // resume finishes it.
        if (isAuthStarted) {
            doIfViewNotNull { view ->
                view.finish()
            }
        }
    }

}
