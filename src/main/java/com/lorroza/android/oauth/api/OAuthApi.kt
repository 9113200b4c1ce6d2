/*
 * Declares one Retrofit POST call that sends a prebuilt JSON body with an Authorization header and
 * parses the reply into a SentinelCodeResponse.
 */
package com.lorroza.android.oauth.api

import com.lorroza.android.oauth.api.models.SentinelCodeResponse
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OAuthApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root.
     */
    @POST("/api/1/login/oauth/provider/tokens")
    @Throws(SquarespaceAuthException::class)
    fun getToken(@Header("Authorization") auth: String, @Body body: RequestBody): Call<SentinelCodeResponse>
}
