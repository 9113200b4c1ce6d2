/*
 * Runs an OAuth login inside a WebView. It loads the authorization URL from the protocol manager,
 * follows page events to tell the consumer whether the page is loading, ready or has failed, and
 * catches navigations to the configured redirect scheme and host. Boolean flags, shared by
 * initAndLoadUrl, start and the WebViewClient callbacks, decide whether a finished page counts as
 * loaded, whether an error is fatal, and whether start must reload. Redirect paths lead to a token
 * exchange, back navigation or social login. Unknown paths and exceptions go to
 * onIrrecoverableError, which reports the error and reloads.
 */
package com.lorroza.android.oauth.auth.providers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.lorroza.android.commons.util.AppUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.oauth.R
import com.lorroza.android.oauth.auth.OAuthConsumer
import com.lorroza.android.oauth.auth.OAuthLoginAttributes
import com.lorroza.android.oauth.auth.OAuthLoginView
import com.lorroza.android.oauth.auth.OAuthProtocolManager
import com.lorroza.android.oauth.auth.OAuthProvider
import com.lorroza.android.oauth.auth.SocialRedirectHandler
import com.lorroza.android.oauth.utils.AuthGenericException
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.oauth.utils.UnknownOAuthRedirectKeyException
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.dialogs.StyledDialog
import com.lorroza.android.ui.dialogs.StyledDialogButton

/**
 * Handles OAuth login using Squarespace website.
 */
class SquarespaceLoginProvider(
        private val socialRedirectHandler: SocialRedirectHandler,
        clientFactory: ClientFactory,
        private val oAuthLoginAttributes: OAuthLoginAttributes,
        private val loginView: OAuthLoginView,
        private val oAuthConsumer: OAuthConsumer,
        opEventLogger: OpEventLogger
) : OAuthProvider {

    /**
     * Owns the authorization URL and the token exchange. initAndLoadUrl must call
     * initializeLoadUrl before oAuthUrl is read.
     */
    private var oAuthProtocolManager: OAuthProtocolManager

    /**
     * Set by onPageStarted and cleared by onPageFinished, handleError or cleanUp; while it is set,
     * start never reloads.
     */
    private var isLoadingStarted: Boolean = false
    /**
     * Cleared on every intercepted navigation and set again only by a page finish that counts as
     * loaded. After cleanUp clears it, start reloads only if isFatalError is set.
     */
    private var isLoadingFinished = true
    /**
     * Makes the first onPageFinished after each load clear the WebView history.
     */
    private var shouldClearHistory = true
    /**
     * Marks a navigation that began before the previous one finished. The next onPageFinished
     * reads it and then resets it, so only that one finish is skipped.
     */
    private var isRedirect: Boolean = false
    /**
     * Set only when an error hits the exact authorization URL. It stops that load from being
     * reported as ready and lets start reload.
     */
    private var isFatalError: Boolean = false
    /**
     * True only after a page finishes cleanly. start then just tells the consumer again instead of
     * reloading.
     */
    private var isViewReady: Boolean = false

    private val tracker: LoginTracker

    /**
     * Runs at construction, so the consumer hears onLoginStart and both clients are attached
     * before any load begins.
     */
    init {
        oAuthProtocolManager = OAuthProtocolManager(clientFactory, oAuthLoginAttributes, oAuthConsumer)
        this.tracker = LoginTracker(opEventLogger, oAuthLoginAttributes.trackerSessionId)
        oAuthConsumer.onLoginStart()
        loginView.setWebViewClient(webViewLoadStatusAdapter())
        loginView.setWebChromeClient(webViewClientAlertAdapter())
    }

    /**
     * Always reloads, whatever the flags say.
     */
    override fun initialize() {
        initAndLoadUrl()
    }

    /**
     * Three cases: a ready view is reported again; a load in progress is left alone; otherwise, if
     * the last load finished or failed fatally, loading stops and the URL is loaded again.
     */
    override fun start() {
        if (isViewReady) {
            oAuthConsumer.onWebViewLoaded()
        } else if (!isLoadingStarted && (isLoadingFinished || isFatalError)) {
            loginView.stopLoading()
            initAndLoadUrl()
        }
    }

    /**
     * Flags are reset before loadUrl, because the callbacks it triggers read them. A stale
     * isFatalError would keep the new page from ever being reported as loaded.
     */
    private fun initAndLoadUrl() {
        // Init parameters and start the load
        oAuthProtocolManager.initializeLoadUrl()

        isViewReady = false
        isFatalError = false
        isRedirect = false
        shouldClearHistory = true

        loginView.init()
        loginView.loadUrl(oAuthProtocolManager.oAuthUrl)
    }


    /**
     * Returns true when the URL matched the redirect scheme and host, or when handling it threw.
     * true tells the WebView not to load the URL; any other URL returns false and loads normally.
     * The URI path is the key: a redirect to the configured host with path "/back" calls
     * onNavigationBack.
     */
    override fun handleRedirectUri(uriString: String): Boolean {
        var isUrlHandled = false
        try {
            val uri = Uri.parse(uriString)
            val key = uri.path

            // Verify the parsed url
            if (uri.scheme == oAuthLoginAttributes.redirectSchema && uri.host == oAuthLoginAttributes.redirectHost) {
                isUrlHandled = true

                when (key) {
                    // The code extracted from the URI is exchanged for an access token; a failure
                    // in that exchange reaches the lambda and is treated as irrecoverable.
                    oAuthLoginAttributes.redirectCode ->
                        oAuthProtocolManager.extractTokenAndRetrieveAccessToken(uri) {
                            e ->
                            onIrrecoverableError(e)
                        }

                    REDIRECT_KEY_BACK ->
                        oAuthConsumer.onNavigationBack()

                    socialRedirectHandler.redirectCode ->
                        socialRedirectHandler.handleSocialRedirect(uri)

                    else -> {
                        // A URL on the redirect host whose path matches none of the known keys is
                        // an error, not a page to load.
                        LOG.error("Incorrect key found: " + key)
                        onIrrecoverableError(UnknownOAuthRedirectKeyException(key))
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from parsing or from the handlers still count as handled, so the WebView
            // does not load the URL.
            isUrlHandled = true
            LOG.error("Error parsing redirect url", e)
            onIrrecoverableError(e)
        }

        return isUrlHandled
    }

    /**
     * Reports the error to the consumer, then restarts the flow from the authorization URL.
     */
    override fun onIrrecoverableError(e: Exception) {
        LOG.error("Irrecoverable error", e)
        oAuthConsumer.onError(e)
        initialize()
        start()
    }

    /**
     * Leaves isFatalError and isViewReady as they are, so a later start either re-reports a ready
     * view or reloads after a fatal error.
     */
    override fun cleanUp() {
        isLoadingStarted = false
        isLoadingFinished = false
    }


    private fun webViewLoadStatusAdapter(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                LOG.info {
                    "On Page Finished: $url"
                }
                super.onPageFinished(view, url)

                // Clear back history once
                if (shouldClearHistory) {
                    shouldClearHistory = false
                    loginView.clearHistory()
                }

                // Notify the consumer
                if (!isRedirect && !isFatalError) {
                    isLoadingStarted = false
                    isLoadingFinished = true
                    isViewReady = true
                    oAuthConsumer.onWebViewLoaded()
                }
                isRedirect = false
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                LOG.error("On Received HTTP Error : code: " + errorResponse?.statusCode)
                // Only 403 is acted on; other HTTP error codes are logged only.
                if (isThrottled(errorResponse)) {
                    handleError(request?.url.toString(), "Forbidden")
                }
            }

            private fun isThrottled(errorResponse: WebResourceResponse?): Boolean {
                return errorResponse != null && errorResponse.statusCode == HTTP_ERROR_CODE_THROTTLED
            }

            /**
             * Newer error callback, used from API 23.
             */
            @RequiresApi(23)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                LOG.error("On Received Error new: " + error?.errorCode)
                handleError(request?.url.toString(), error?.description.toString())
            }

            /**
             * Older callback that WebView uses before API 23.
             */
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                LOG.error("On Received Error old: " + errorCode)
                handleError(failingUrl, description)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The base class implementation cancels the request.
                super.onReceivedSslError(view, handler, error)
                LOG.error("On Received SSL Error: " + error?.primaryError)
                handleError(error?.url, SSL_ERROR)
            }

            /**
             * Clears ready/started state for any error, but an error is fatal only when the
             * failing URL equals oAuthUrl. If a sub-resource fails, the error is not fatal; if the
             * main URL fails, onError fires once, and further errors are ignored until
             * initAndLoadUrl resets isFatalError.
             */
            private fun handleError(url: String?, reason: String?) {
                isViewReady = false
                isLoadingStarted = false

                if (!isFatalError) {
                    isFatalError = oAuthProtocolManager.oAuthUrl == url
                    if (isFatalError) {
                        oAuthConsumer.onError(Exception(reason))
                    }
                }
            }

            /**
             * Tells the consumer a load is in progress; the view stops counting as ready until the
             * next clean finish.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LOG.info {
                    "On Page started"
                }
                isViewReady = false
                isLoadingStarted = true
                oAuthConsumer.onWebViewLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LOG.info {
                    "On Page Should Override URL"
                }
                // A navigation that begins before the previous one has finished is treated as a
                // redirect. The next onPageFinished then skips reporting the view as loaded.
                if (!isLoadingFinished) {
                    isRedirect = true
                }
                isLoadingFinished = false
                // Returns handleRedirectUri's answer, so redirect URLs are caught and all other
                // URLs load in the WebView.
                return handleRedirectUri(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The request-based overload sends its URL string to the string overload, so both
                // paths share the same flag handling.
                return shouldOverrideUrlLoading(view, request.url.toString())
            }
        }
    }

    /**
     * A token obtained outside the WebView goes straight to the protocol manager, skipping the
     * code exchange.
     */
    override fun handleExternalToken(token: String) {
        oAuthProtocolManager.onTokenRetrieved(token)
    }

    private fun webViewClientAlertAdapter(): WebChromeClient {
        return object : WebChromeClient() {
            /**
             * Returning true means the app shows the alert itself. The page stays blocked until
             * the OK button calls result.confirm.
             */
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                LOG.info {
                    "On JS Alert: $message"
                }
                // Show a dialog to user with String from message
                StyledDialog.Builder.newBuilder()
                        .withContext(view.context)
                        .withMessage(message)
                        .withRightButton(
                                StyledDialogButton.Builder
                                        .newBuilder(view.context.getString(R.string.oauth_flow_dialog_okay))
                                        .setOnClickListener { dialog ->
                                            dialog.cancel()
                                            result.confirm()
                                        }
                                        .build()
                        )
                        .build()
                        .show()
                // Tracking Javascript Alert
                tracker.trackWarning(message)
                LOG.debug("Rendering data loading state {" + LOG.javaClass.simpleName + "}")
                return true
            }

            /**
             * Uses the hit-test extra as the link to open in an external browser. Returning false
             * means the WebView creates no new window.
             */
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                LOG.info {
                    "On Create Window: $resultMsg"
                }
                try {
                    val result = view!!.hitTestResult
                    val data = result.extra
                    val context = view.context
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                    // If no activity can handle the intent, a toast is shown instead of starting
                    // one.
                    if (AppUtils.isIntentAvailable(context, browserIntent)) {
                        context.startActivity(browserIntent)
                        tracker.trackWarning(data)
                    } else {
                        getOpenBrowserError(context)
                                .show()
                        tracker.trackWarning("Help: browser not available")
                    }
                } catch (e: Exception) {
                    LOG.error("Error opening help link in a separate browser", e)
                    tracker.trackError(AuthGenericException("Help: exception opening browser"))
                }

                return false
            }

            private fun getOpenBrowserError(context: Context): Toast {
                return Toast
                        .makeText(context, context.getString(R.string.oauth_string_browser_not_installed), Toast.LENGTH_LONG)
            }

            @Deprecated("")
            override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
                LOG.info(message);
            }

            /**
             * Logs the message and returns true to mark it handled.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LOG.info(consoleMessage?.message());
                return true
            }
        }
    }

    companion object {

        private val LOG = Logger(SquarespaceLoginProvider::class)

        /**
         * URI path that, on the redirect scheme and host, means the user navigated back.
         */
        private const val REDIRECT_KEY_BACK = "/back"
        private const val HTTP_ERROR_CODE_THROTTLED = 403
        private const val SSL_ERROR = "ssl error"
    }

}
