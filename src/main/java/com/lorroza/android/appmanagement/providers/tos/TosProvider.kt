package com.lorroza.android.appmanagement.providers.tos

import android.content.Context
import android.content.SharedPreferences

import com.lorroza.android.appmanagement.R
import com.lorroza.android.appmanagement.providers.Action
import com.lorroza.android.appmanagement.providers.ActionItem
import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.SourceProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException

import io.reactivex.Maybe

/**
 * Provider for TOS. If the TOS API is down or there is an error, this just skips and
 * catches exceptions
 */
class TosProvider(
  private val context: Context,
  private val preferences: SharedPreferences,
  retrofitter: Retrofitter
) : SourceProvider {

    private val tosClient = TosClient(retrofitter)

    /**
     * Provider name.
     */
    override val providerName: String
        get() = javaClass.name

    /**
     * Emits a TOS model if the terms have to be re-accepted, otherwise completes without an item.
     */
    public override fun get(): Maybe<ProviderModel> {
        return Maybe.create { emitter ->
            try {
                // If the TOS has already been accepted, bail right here
                if (preferences.getBoolean(ALREADY_ACCEPTED_KEY, false)) {
                    preferences.edit().putBoolean(ALREADY_ACCEPTED_KEY, true).apply()
                    emitter.onComplete()
                    return@create
                }
                val tosStatus = tosClient.getTOSStatus()
                // A null status throws here and lands in the catch, which clears the flag and
                // completes empty.
                if (tosStatus!!.shouldReaccept) {
                    val actionItem = Action(
                        context.getString(R.string.lib_app_management_tos_button_accept), ActionItem.executeOnBackgroundThread { onTOSAccept() }, true
                    )
                    emitter.onSuccess(
                        ProviderModel(
                            providerName, context.getString(R.string.lib_app_management_tos_title),
                            context.getString(R.string.lib_app_management_tos_message), false,
                            actionItem, TOS_TRACKER_PREFIX
                        )
                    )
                } else {
                    // The server says no re-accept is needed, so cache that and skip the request
                    // next time.
                    preferences.edit().putBoolean(ALREADY_ACCEPTED_KEY, true).apply()
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Auth failures are not logged, but they still clear the flag and complete like
                // any other error.
                if (e !is SquarespaceAuthException) {
                    LOG.info("Error fetching TOS", e)
                }

                // If there was an exception, we should clear out the "already accepted" for next try
                preferences.edit().putBoolean(ALREADY_ACCEPTED_KEY, false).apply()
                // Errors never reach subscribers: on failure the Maybe completes without an item.
                emitter.onComplete()
            }
        }
    }

    /**
     * The flag is set only after the POST returns without throwing, so a failed accept is asked
     * again.
     */
    private fun onTOSAccept() {
        tosClient.setTOSToAccepted()
        preferences.edit().putBoolean(ALREADY_ACCEPTED_KEY, true).apply()
    }

    companion object {

        val LOG = Logger(TosProvider::class.java)
        /**
         * Once true, get() returns before any request, so the status is not fetched again.
         */
        const val ALREADY_ACCEPTED_KEY = "tos_already_accepted"

        const val TOS_TRACKER_PREFIX = "tos"
    }
}
