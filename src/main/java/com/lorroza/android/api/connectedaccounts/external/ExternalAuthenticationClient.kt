/*
 * Starts an external OAuth connection for a website and returns the authorization URL the caller
 * should open. The caller's redirect URL is extended with four placeholder query parameters, and a
 * random UUID tags the request. The call is then made through SquarespaceClient for the given
 * identifier. A successful result is expected as an HTTP 302, which is accepted only when hitApi
 * throws UnhandledApiErrorException carrying that response; its Location header is then returned.
 * Every other outcome, including a normal return from hitApi, ends in
 * ConnectedAccountsRetrieveException.
 */
package com.lorroza.android.api.connectedaccounts.external

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.lorroza.android.api.connectedaccounts.ConnectedAccountsRetrieveException
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException

import java.util.UUID

class ExternalAuthenticationClient constructor(retrofitter: Retrofitter) {
    private val squarespaceClient = SquarespaceClient(retrofitter)

    @Throws(SquarespaceAuthException::class, ConnectedAccountsRetrieveException::class)
    fun requestConnectedAccountAuth(
        identifier: String,
        serviceProvider: Int,
        redirectUrl: String,
        connectedAccountIdKey: String,
        oauthErrorMessageKey: String,
        oauthErrorFlagKey: String,
        oauthDeniedByUserKey: String
    ): String {
        val externalAuthenticationApi =
            squarespaceClient.getApi(identifier, ExternalAuthenticationApi::class.java)

        val connectedAccountRedirectUrl = buildRedirectUrlFromKeys(
            redirectUrl,
            connectedAccountIdKey,
            oauthErrorMessageKey,
            oauthErrorFlagKey,
            oauthDeniedByUserKey
        )

        // A fresh random UUID is generated for every call.
        val uuid = UUID.randomUUID().toString()

        val externalAuthentication = externalAuthenticationApi
            .requestExternalAuthentication(
                DEFAULT_AUTH_TYPE,
                uuid,
                serviceProvider,
                connectedAccountRedirectUrl
            )

        try {
            squarespaceClient.hitApi(externalAuthentication)
        } catch (e: Exception) {
            // The authentication url is delivered as a redirect
            if (e is UnhandledApiErrorException &&
                e.response.code() == HTTP_RESPONSE_CODE_REDIRECT
            ) {
                // OkHttp header lookup ignores case, and get returns the last matching value or
                // null when the header is absent.
                val location = e.response.raw().headers().get(URL_LOCATION_IN_HEADER)

                if (location.isNullOrBlank()) {
                    throw ConnectedAccountsRetrieveException("location url is empty")
                }

                return location
            }

            throw ConnectedAccountsRetrieveException(e)
        }

        // Reached only when hitApi returns normally, so a non-redirect success is still reported
        // as a failure.
        throw ConnectedAccountsRetrieveException()
    }

    companion object {
        // HTTP constants
        private const val URL_LOCATION_IN_HEADER = "Location"
        private const val HTTP_RESPONSE_CODE_REDIRECT = 302

        // Query parameter keys
        private const val DEFAULT_AUTH_TYPE = "website"

        // Redirect URL keys
        private const val DEFAULT_CONNECTED_ACCOUNT_KEY = "connectedAccountId"
        private const val DEFAULT_ERROR_MESSAGE_KEY = "oauthErrorMessage"
        private const val DEFAULT_ERROR_FLAG_KEY = "oauthErrorFlag"
        private const val DEFAULT_DENIED_BY_USER_KEY = "oauthDeniedByUser"

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun buildRedirectUrlFromKeys(
            redirectUrl: String,
            connectedAccountIdKey: String,
            oauthErrorMessageKey: String,
            oauthErrorFlagKey: String,
            oauthDeniedByUserKey: String
        ): String =
            Uri.parse(redirectUrl).buildUpon()
                .appendQueryParameter(DEFAULT_CONNECTED_ACCOUNT_KEY, "{$connectedAccountIdKey}")
                .appendQueryParameter(DEFAULT_ERROR_MESSAGE_KEY, "{$oauthErrorMessageKey}")
                .appendQueryParameter(DEFAULT_ERROR_FLAG_KEY, "{$oauthErrorFlagKey}")
                .appendQueryParameter(DEFAULT_DENIED_BY_USER_KEY, "{$oauthDeniedByUserKey}")
                .toString()
    }
}
