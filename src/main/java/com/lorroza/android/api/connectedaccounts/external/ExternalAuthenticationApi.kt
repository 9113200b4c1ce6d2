package com.lorroza.android.api.connectedaccounts.external

import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API definition to get an external(off the current website's domain) authenticated access to a Connected Account.
 */
interface ExternalAuthenticationApi {

    /**
     * Returns Call<Any> because the result used is the redirect's Location header, not a body.
     * redirectUrl is sent with encoded = true, so Retrofit does not percent-encode it again.
     */
    @GET("/auth/ExternalAuthenticationInitiate")
    @Throws(SquarespaceAuthException::class)
    fun requestExternalAuthentication(
        @Query("authenticationType") authenticationType: String, // Authentication type.
        @Query("uuid") uuid: String, // Unique identifier of this request.
        @Query("serviceProvider") serviceProvider: Int, // Service provider ID.
        // Callback url for authentication set up, containing substitution variables in the form of {key}.
        @Query(value = "oauthCompleteRedirectUrl", encoded = true) redirectUrl: String
    ): Call<Any>
}
