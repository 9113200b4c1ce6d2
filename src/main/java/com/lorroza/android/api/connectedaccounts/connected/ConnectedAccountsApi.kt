/*
 * Retrofit definition that fetches a single connected social account as raw JSON from the
 * social-accounts REST endpoint, keyed by its id.
 */
package com.lorroza.android.api.connectedaccounts.connected

import com.google.gson.JsonObject
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConnectedAccountsApi {

    @GET("/api/2/rest/social-accounts/{connectedAccountId}")
    @Throws(SquarespaceAuthException::class)
    fun getConnectedAccount(@Path("connectedAccountId") connectedAccountId: String): Call<JsonObject>
}
