/*
 * Wraps the two terms calls in blocking methods. Each method builds the TosApi proxy through
 * SquarespaceClient under one fixed identifier, runs the call through hitApi and returns the
 * parsed body. Auth and unhandled API failures propagate as exceptions, so callers must catch
 * them.
 */
package com.lorroza.android.appmanagement.providers.tos

import com.lorroza.android.appmanagement.providers.tos.model.TOSResponse
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException

class TosClient(retrofitter: Retrofitter) {

    private val squarespaceClient = SquarespaceClient(retrofitter)

    @Throws(SquarespaceAuthException::class, UnhandledApiErrorException::class)
    fun getTOSStatus(): TOSResponse? {
        val tosStatus = squarespaceClient.getApi(IDENTIFIER, TosApi::class.java).getTOSStatus()
        // The body can be null, so callers must check it before reading shouldReaccept.
        return squarespaceClient.hitApi(tosStatus).body()
    }

    @Throws(SquarespaceAuthException::class, UnhandledApiErrorException::class)
    fun setTOSToAccepted(): TOSResponse? {
        val call = squarespaceClient.getApi(IDENTIFIER, TosApi::class.java).setTOSToAccepted()
        return squarespaceClient.hitApi(call).body()
    }

    companion object {
        private const val IDENTIFIER = "oauth"
    }
}
