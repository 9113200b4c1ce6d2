/*
 * Retrofit service that POSTs an EmailRequest to the email send endpoint and expects no response
 * body.
 */
package com.lorroza.android.squarespaceapi.email

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailApi {
    @POST("/api/2/emails/send")
    fun sendEmail(@Body emailRequest: EmailRequest): Call<Void>
}
