/*
 * Wraps a callback-driven ConnectedAccountsHelper in RxJava streams so callers can run an external
 * account authorization and, when an account id comes back, load that account as a JsonObject. The
 * private builder creates the helper inside Observable.create and maps its callbacks onto the
 * emitter. It then chains a fetch of the account and cleans the helper up when the stream ends.
 * The hosting activity must forward browser intents and activity results through
 * relayOAuthBrowserIntent and canHandleActivityResult, which act only on the helper currently
 * stored in the shared field.
 */
package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.content.Intent

import androidx.annotation.MainThread

import com.google.gson.JsonObject
import com.lorroza.android.api.connectedaccounts.connected.ConnectedAccountsClient
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ClientFactory

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Provider

class ExternalAccountsLinker(
    private val schedulerProvider: SchedulerProvider,
    private val clientFactory: ClientFactory,
    private val websiteIdentifierProvider: Provider<String>,
    private val redirectUrl: String
) {

    companion object {
        private val LOG = Logger(ExternalAccountsLinker::class.java)
    }

    /**
     * Holds the helper from the most recent subscription. It stays null until the first
     * subscription and is not reset to null after cleanup.
     */
    private var connectedAccountsHelper: ConnectedAccountsHelper? = null

    /**
     * Starts authorization with an external account (through the connected accounts API)
     *
     * Optionally takes a [Scheduler] to subscribe on
     */
    @MainThread
    fun startExternalAuth(
        activity: Activity,
        serviceIdentifier: Int,
        subscribeOnScheduler: Scheduler = schedulerProvider.main
    ): Single<JsonObject> {
        // firstElement keeps at most one account. If auth completed with a null id, the stream is
        // empty and the Single fails with ConnectedAccountsUnknownException.
        return startExternalAuthWithOptionalAccountFetch(activity, serviceIdentifier, subscribeOnScheduler)
            .firstElement()
            .switchIfEmpty(Single.error(ConnectedAccountsUnknownException()))
    }

    /**
     * Starts authorization with an external account (through the connected accounts API) when you don't care
     * about getting the account
     *
     * Optionally takes a [Scheduler] to subscribe on
     */
    @MainThread
    fun startExternalAuthWithoutConnectedAccount(
        activity: Activity,
        serviceIdentifier: Int,
        subscribeOnScheduler: Scheduler = schedulerProvider.main
    ): Completable {
        return startExternalAuthWithOptionalAccountFetch(activity, serviceIdentifier, subscribeOnScheduler)
            .ignoreElements()
    }

    /**
     * Starts authorization with an external account (through the connected accounts API). Fetches a
     * [JsonObject] representation of the connected account using the connected accounts api if it can
     *
     * Optionally takes a [Scheduler] to subscribe on
     */
    private fun startExternalAuthWithOptionalAccountFetch(
        activity: Activity,
        serviceIdentifier: Int,
        subscribeOnScheduler: Scheduler = schedulerProvider.main
    ): Observable<JsonObject> {
        // The helper is created and auth is started only when subscribed, on subscribeOnScheduler,
        // which defaults to the main scheduler.
        return Observable.create<String> { emitter ->
            connectedAccountsHelper = ConnectedAccountsHelper(
                activity,
                clientFactory,
                object : ConnectedAccountsCallbacks {
                    override fun onAuthComplete(connectedAccountId: String?) {
                        // A null id means auth finished without an account, so the stream
                        // completes empty and no fetch runs.
                        if (connectedAccountId != null) {
                            emitter.onNext(connectedAccountId)
                        }
                        emitter.onComplete()
                    }

                    override fun onAuthStarted() {
                        // do nothing
                    }

                    override fun onAuthError(exception: Exception) {
                        // Errors skip the fetch and reach the caller directly; doFinally still
                        // runs cleanup.
                        emitter.onError(exception)
                    }
                }
            ).apply {
                startExternalAuthentication(
                    identifier = websiteIdentifierProvider.get(),
                    serviceProvider = serviceIdentifier,
                    redirectUrl = redirectUrl,
                    useExternalActivityToLaunchBrowser = true
                )
            }
        }.flatMap { connectedAccountId ->
            fetchConnectedAccountFromId(connectedAccountId).toObservable()
        }.doFinally {
            // Runs on completion, error or dispose, so the helper is cleaned up whichever way the
            // auth ends.
            connectedAccountsHelper?.cleanup()
        }
            .subscribeOn(subscribeOnScheduler)
    }

    fun relayOAuthBrowserIntent(intent: Intent) {
        // Does nothing when no auth has been started yet.
        connectedAccountsHelper?.onNewIntent(intent)
    }

    fun canHandleActivityResult(requestCode: Int, resultCode: Int): Boolean {
        // True only when a stored helper recognises the request code and the result was RESULT_OK.
        // With no helper, the comparison against true yields false.
        return connectedAccountsHelper?.canHandleRequestCode(requestCode) == true && resultCode == Activity.RESULT_OK
    }

    private fun fetchConnectedAccountFromId(connectedAccountId: String): Single<JsonObject> {
        val retrofitter = clientFactory.retrofitter
        val connectedAccountsClient = ConnectedAccountsClient(retrofitter)

        // The blocking client call runs on the io scheduler, so the account is emitted there and
        // downstream operators continue off the main thread.
        return Single.fromCallable {
            connectedAccountsClient.getConnectedAccount(
                websiteIdentifier = websiteIdentifierProvider.get(),
                connectedAccountId = connectedAccountId
            )
        }.subscribeOn(schedulerProvider.io)
    }
}
