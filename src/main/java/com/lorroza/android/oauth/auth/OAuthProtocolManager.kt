/*
 * Runs the authorization-code flow with a code challenge for one set of login attributes.
 * initializeLoadUrl generates a fresh state, verifier and challenge and builds the login URL.
 * extractTokenAndRetrieveAccessToken later checks the redirect's state and exchanges its code for
 * a token, which is then registered with the client factory before the account is fetched for the
 * consumer. initializeLoadUrl must run first, because the exchange and readers of oAuthUrl use the
 * lateinit fields it sets.
 */
package com.lorroza.android.oauth.auth

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.lorroza.android.oauth.api.OAuthClient
import com.lorroza.android.oauth.api.models.SentinelCodeResponse
import com.lorroza.android.oauth.utils.CodeChallengeHelper
import com.lorroza.android.oauth.utils.OAuthStateMismatchException
import com.lorroza.android.oauth.utils.RandomStringGenerator
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.squarespaceapi.model.MemberAccount

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException

class OAuthProtocolManager(
    private val clientFactory: ClientFactory,
    private val oAuthLoginAttributes: OAuthLoginAttributes,
    private val oAuthConsumer: OAuthConsumer
) {

    companion object {
        private const val PARAM_KEY_CODE = "code"
        private const val PARAM_KEY_STATE = "state"

        private const val MIN_STATE_LEN = 64
        private const val CODE_VERIFIER_LEN = 128

        @VisibleForTesting
        fun generateStateVar(): String {
            return RandomStringGenerator(
                MIN_STATE_LEN
            ).nextString()
        }

        /**
         * The verifier starts with the state, followed by "=" and a random string generated with
         * length CODE_VERIFIER_LEN; for example, state "abc" gives "abc=" followed by the random
         * part.
         */
        @VisibleForTesting
        fun generateCodeVerifier(state: String): String {
            return state + "=" + RandomStringGenerator(CODE_VERIFIER_LEN).nextString()
        }

        @VisibleForTesting
        fun generateCodeChallenge(codeVerifier: String): String {
            return CodeChallengeHelper.s256(
                codeVerifier
            )
        }

        @VisibleForTesting
        fun getOAuthUrl(
            serverScheme: String,
            serverUrl: String,
            oAuthLoginAttributes: OAuthLoginAttributes,
            state: String,
            codeChallenge: String
        ): String {
            // The host gets a "login." prefix, e.g. hostUrl "lorroza.com" gives
            // "login.lorroza.com"; Uri.Builder encodes each query value.
            return Uri.Builder()
                .scheme(serverScheme)
                .authority("login.$serverUrl")
                .path(oAuthLoginAttributes.oAuthPath)
                .appendQueryParameter("client_id", oAuthLoginAttributes.clientId)
                .appendQueryParameter("redirect_uri", oAuthLoginAttributes.redirectUri)
                .appendQueryParameter("oauth_session_id", oAuthLoginAttributes.trackerSessionId)
                .appendQueryParameter("state", state)
                .appendQueryParameter(
                    "code_challenge", codeChallenge
                )
                .appendQueryParameter("mobileSocialEnabled", true.toString())
                .toString()
        }
    }

    /**
     * Set by initializeLoadUrl; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: String
    private lateinit var codeVerifier: String
    private lateinit var codeChallenge: String

    private val oAuthClient: OAuthClient
    private val serverScheme: String
    private val serverUrl: String

    /**
     * The URL the caller loads. Each initializeLoadUrl call replaces it with one carrying a new
     * state and challenge.
     */
    lateinit var oAuthUrl: String

    /**
     * The scheme, host and HTTP client are taken from the factory once, at construction.
     */
    init {
        val retrofitter = clientFactory.retrofitter
        oAuthClient = OAuthClient(retrofitter)
        serverScheme = clientFactory.hostScheme
        serverUrl = clientFactory.hostUrl
    }

    /**
     * Each call regenerates every value, so a redirect that answers an earlier URL fails the state
     * check.
     */
    fun initializeLoadUrl() {
        state = generateStateVar()
        codeVerifier = generateCodeVerifier(state)
        codeChallenge =
            generateCodeChallenge(
                codeVerifier
            )
        oAuthUrl =
            getOAuthUrl(
                serverScheme,
                serverUrl,
                oAuthLoginAttributes,
                state,
                codeChallenge
            )
    }

    @Throws(MalformedURLException::class, UnsupportedEncodingException::class, OAuthStateMismatchException::class)
    fun extractTokenAndRetrieveAccessToken(uri: Uri, onError: (Exception) -> (Unit)) {
        val code = uri.getQueryParameter(PARAM_KEY_CODE)
        val incommingState = uri.getQueryParameter(PARAM_KEY_STATE)

        // A missing state parameter gives null, which never equals the generated state, so it also
        // throws. This check runs synchronously, before any network call.
        if (state != incommingState) {
            throw OAuthStateMismatchException()
        }

        // The code exchange runs on the io scheduler and the result arrives on the main thread;
        // its failures reach onError, not oAuthConsumer.
        Single.fromCallable {
            // The verifier sent here is the one whose challenge went into the login URL, which
            // ties this request to that earlier one.
            oAuthClient.login(
                code,
                oAuthLoginAttributes.redirectUri,
                codeVerifier,
                oAuthLoginAttributes.clientId
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { sentinelCodeResponse: SentinelCodeResponse? ->
                val token: String? = sentinelCodeResponse!!.token
                // A successful response with a null token is treated as a failure and reported
                // through onError.
                if (token != null) {
                    onTokenRetrieved(token)
                } else {
                    onError(Exception("Token missing from response"))
                }
            }, Consumer { e ->
                onError(Exception(e))
            })
    }

    /**
     * Registers the token first, then runs the authentication check on the io scheduler. Its
     * account or error reaches oAuthConsumer on the main thread, unlike failures of the code
     * exchange.
     */
    fun onTokenRetrieved(token: String) {
        clientFactory.registerAuthToken(token)

        Single.fromCallable<MemberAccount> { clientFactory.authenticationClient.checkAuthentication() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ account -> oAuthConsumer.onLoginCompleted(account) })
            { e ->
                val exception: Exception = Exception(e)
                oAuthConsumer.onError(exception)
            }
    }

}
