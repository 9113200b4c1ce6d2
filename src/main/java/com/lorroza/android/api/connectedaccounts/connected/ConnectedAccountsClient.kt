/*
 * Fetches a single connected account as a raw Gson JsonObject. A Retrofit API is built for the
 * given website identifier and the account call is created. The call is then executed through the
 * shared SquarespaceClient, and the response body is returned.
 */
package com.lorroza.android.api.connectedaccounts.connected

import com.google.gson.JsonObject
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsRetrieveException
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient

class ConnectedAccountsClient constructor(retrofitter: Retrofitter) {
    private val squarespaceClient = SquarespaceClient(retrofitter)

    @Throws(SquarespaceAuthException::class, ConnectedAccountsRetrieveException::class)
    fun getConnectedAccount(websiteIdentifier: String, connectedAccountId: String): JsonObject {
        return squarespaceClient
            .getApi(websiteIdentifier, ConnectedAccountsApi::class.java)
            .getConnectedAccount(connectedAccountId)
            .let {
                val hitApi = squarespaceClient.hitApi(it)

                // A null body makes the trailing !! throw NullPointerException rather than either
                // declared exception.
                hitApi.body()
            }!!
    }
}
