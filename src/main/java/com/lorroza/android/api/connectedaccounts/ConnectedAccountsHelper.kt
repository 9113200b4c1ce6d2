/*
 * Runs one connected-account sign-in: it asks the external authentication client for a redirect
 * URL on the io scheduler, then on the main scheduler opens it through
 * ExternalBrowserLauncherActivity or a custom tab. The result comes back as a VIEW intent handed
 * to onNewIntent, whose query parameters are sorted into denied, error or success and passed to
 * the callbacks. A ConnectedAccountsTracker made on each start logs the start and the outcome;
 * results that arrive before any start still reach the callbacks but are not tracked. cleanup
 * disposes the pending request and unbinds the custom tabs service.
 */
package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.lorroza.android.api.connectedaccounts.external.ExternalAuthenticationClient
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ConnectedAccountsHelper(
    private val activity: Activity,
    clientFactory: ClientFactory,
    private val connectedAccountsCallbacks: ConnectedAccountsCallbacks,
    private val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider(),
    private val opEventLogger: OpEventLogger = DefaultOpEventLogger()
) {

    private val externalAuthenticationClient = ExternalAuthenticationClient(clientFactory.retrofitterWithoutRedirect)
    private val customTabAccountsHelper = CustomTabActivityHelper()

    private var externalRequestDisposable: Disposable? = null
    private var connectedAccountsTracker: ConnectedAccountsTracker? = null

    fun startExternalAuthentication(
        identifier: String,
        serviceProvider: Int,
        redirectUrl: String,
        useExternalActivityToLaunchBrowser: Boolean = false
    ) {
        // Each start replaces the tracker, so later outcomes are logged against the most recent
        // serviceProvider.
        connectedAccountsTracker = ConnectedAccountsTracker(opEventLogger, serviceProvider).apply { trackStart() }

        // The four key names go out with the request and are the same names handleExternalUri
        // later reads from the returned URI.
        externalRequestDisposable = Single.fromCallable {
            externalAuthenticationClient.requestConnectedAccountAuth(
                identifier,
                serviceProvider,
                redirectUrl,
                DEFAULT_CONNECTED_ACCOUNT_KEY,
                DEFAULT_ERROR_MESSAGE_KEY,
                DEFAULT_ERROR_FLAG_KEY,
                DEFAULT_DENIED_BY_USER_KEY
            )
        }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { nativeAppRedirectUri ->

                    connectedAccountsCallbacks.onAuthStarted()

                    // The flag picks the launch path; the custom tab path parses the URL into a
                    // Uri and passes it through BrowserConnectionCallback.
                    if (useExternalActivityToLaunchBrowser) {
                        ExternalBrowserLauncherActivity.launchActivityForResult(activity, nativeAppRedirectUri)
                    } else {
                        Uri.parse(nativeAppRedirectUri).also { uri ->
                            customTabAccountsHelper.requestToStartCustomTabs(
                                activity,
                                BrowserConnectionCallback(customTabAccountsHelper, activity, uri)
                            )
                        }
                    }
                }, {
                    // Failures of the URL request are wrapped in
                    // ConnectedAccountsRequestException, so the tracker logs them as fail rather
                    // than warn.
                    LOG.error("Error fetching external accounts auth url", it)
                    onError(ConnectedAccountsRequestException(it))
                })
    }

    /**
     * Only ACTION_VIEW intents with a data string are handled; anything else is ignored with no
     * callback.
     */
    fun onNewIntent(intent: Intent) {
        val intentAction: String? = intent.action
        intent.dataString?.also { dataString ->
            if (Intent.ACTION_VIEW == intentAction) {
                try {
                    handleExternalUri(Uri.parse(dataString))
                } catch (error: Throwable) {
                    LOG.error("Error handling intent", error)
                    // Any throwable from parsing or handling is wrapped in a plain Exception,
                    // which the tracker logs as fail.
                    onError(Exception(error))
                }
            }
        }
    }

    /**
     * Disposing stops a pending URL request from invoking callbacks or launching a browser
     * afterwards.
     */
    fun cleanup() {
        externalRequestDisposable?.dispose()
        customTabAccountsHelper.unbindCustomTabsService(activity)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun handleExternalUri(uri: Uri) {
        // The denied flag is checked first, so a URI with both oauthDeniedByUser=true and
        // oauthErrorFlag=true counts as denied; absent flags read as false.
        if (uri.getBooleanQueryParameter(DEFAULT_DENIED_BY_USER_KEY, false)) {
            val message = getStringParameterFromUri(DEFAULT_ERROR_MESSAGE_KEY, uri)
            // Denial bypasses onError, so the user still gets onAuthError while the tracker
            // records a success instead of an error.
            connectedAccountsCallbacks.onAuthError(ConnectedAccountsDeniedByUserException(message))
            connectedAccountsTracker?.trackDenied()
        } else if (uri.getBooleanQueryParameter(DEFAULT_ERROR_FLAG_KEY, false)) {
            val message = getStringParameterFromUri(DEFAULT_ERROR_MESSAGE_KEY, uri)
            // Error-flagged results become readable exceptions, which the tracker logs as
            // warnings.
            onError(ConnectedAccountsReadableException(message))
        } else {
            // With neither flag set this is success, and the id is null if the parameter is
            // missing or blank.
            val accountId = getStringParameterFromUri(DEFAULT_CONNECTED_ACCOUNT_KEY, uri)
            connectedAccountsCallbacks.onAuthComplete(accountId)
            connectedAccountsTracker?.trackSuccess()
        }
    }

    private fun onError(error: Exception) {
        connectedAccountsCallbacks.onAuthError(error)
        connectedAccountsTracker?.trackError(error)
    }

    /**
     * Whether or not the provided request code was started by this helper.
     *
     * @param requestCode integer request code
     * @return True if the provided request code was started by this helper
     */
    fun canHandleRequestCode(requestCode: Int) =
        ExternalBrowserLauncherActivity.doesRequestCodeBelongToActivity(requestCode)

    companion object {
        private val LOG = Logger(this)

        // Returns null for a missing, empty or blank value, so a decoded value of " " gives null,
        // not a blank message.
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun getStringParameterFromUri(key: String, uri: Uri): String? =
            uri.getQueryParameter(key).takeIf { !it.isNullOrBlank() }

        private const val DEFAULT_CONNECTED_ACCOUNT_KEY = "connectedAccountId"
        private const val DEFAULT_ERROR_MESSAGE_KEY = "oauthErrorMessage"
        private const val DEFAULT_ERROR_FLAG_KEY = "oauthErrorFlag"
        private const val DEFAULT_DENIED_BY_USER_KEY = "oauthDeniedByUser"
    }
}
