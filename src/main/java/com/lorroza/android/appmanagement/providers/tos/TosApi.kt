/*
 * Retrofit declarations for one terms-of-service endpoint. A GET reads whether the standard terms
 * must be accepted again, and a POST to the same path records acceptance.
 */
package com.lorroza.android.appmanagement.providers.tos

import com.lorroza.android.appmanagement.providers.tos.model.TOSResponse
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

interface TosApi {

    @GET("/api/accepted-terms/standard")
    @Throws(SquarespaceAuthException::class)
    fun getTOSStatus(): Call<TOSResponse>

    @POST("/api/accepted-terms/standard")
    @Throws(SquarespaceAuthException::class)
    fun setTOSToAccepted(): Call<TOSResponse>
}
