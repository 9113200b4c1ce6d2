/*
 * Exchanges a login code for a token. login wraps the code, redirect URI and code verifier in a
 * request and serializes it to JSON. It posts the JSON through the OAuthApi that SquarespaceClient
 * builds, with a Basic Authorization header derived from the client id.
 */
package com.lorroza.android.oauth.api

import android.util.Base64
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.lorroza.android.oauth.api.models.SentinelCodeRequest
import com.lorroza.android.oauth.api.models.SentinelCodeResponse
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import okhttp3.MediaType
import okhttp3.RequestBody

class OAuthClient(retrofitter: Retrofitter) {

    private val squarespaceClient: SquarespaceClient = SquarespaceClient(retrofitter)
    private val api: OAuthApi = squarespaceClient.getApi("login", OAuthApi::class.java)

    @Throws(SquarespaceAuthException::class)
    fun login(code: String, redirectUri: String, codeVerifier: String, clientId: String): SentinelCodeResponse? {
        // The code passed in goes out as the code field of the request.
        val codeRequest = SentinelCodeRequest(code, redirectUri, codeVerifier)
        // Snake-case naming turns redirectUri into redirect_uri and codeVerifier into
        // code_verifier in the JSON body.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(codeRequest))
        val response = api.getToken(buildEncodedAuthHeader(clientId), body)
        return squarespaceClient.hitApi(response).body()
    }

    private fun buildEncodedAuthHeader(clientId: String): String {
        // NO_WRAP keeps the Base64 text on one line, since a line break would split the header
        // value.
        return "Basic " + Base64.encodeToString(("$clientId:aaa").toByteArray(), Base64.NO_WRAP)
    }

}
