/*
 * Runs push registration calls from the push-settings repository as Rx subscriptions that are all
 * collected in one CompositeDisposable. Single-site register and unregister calls turn repository
 * events into PushRegistrationStatus values on registrationRelay: a pending status first, then
 * success or failure. All-site calls and token updates only log their outcome and publish nothing.
 * Token updates take the site identifier from the auth store and are skipped when it is null.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.jakewharton.rxrelay2.PublishRelay
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.push.PushRegistrationStatus
import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.pushmessaging.PushRegistrationEvent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushSettingsRepositoryRelay @Inject constructor(
    private val pushRepository: PushSettingsCompositeRepository,
    private val authStore: AuthStore,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<PushSettingsComposite>(pushRepository, authExpiredRelay) {

    /**
     * Collects the subscription started by each method below.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Use to subscribe to events in response from making a push registration call.
     */
    val registrationRelay: PublishRelay<PushRegistrationStatus> = PublishRelay.create()

    /**
     * Tells the base RepositoryRelay which class its data is.
     */
    override val dataType: Class<PushSettingsComposite>
        get() = PushSettingsComposite::class.java

    /**
     * Registers the site for push and publishes pending, success or failure states.
     */
    fun registerForPush(siteIdentifier: String) {
        // Starting with pending lets UI react before the call returns. For example, a SUCCESS
        // event for site "a" emits (a, REGISTER_PENDING) and then (a, REGISTER_SUCCESS).
        pushRepository.registerSiteForPush(siteIdentifier)
            .map {
                // Any event other than SUCCESS maps to failure. Errors are also turned into
                // REGISTER_FAILURE, so no error reaches the relay, which only forwards items.
                if (it == PushRegistrationEvent.SUCCESS) PushRegistrationStatus.Status.REGISTER_SUCCESS
                else PushRegistrationStatus.Status.REGISTER_FAILURE
            }
            .onErrorReturnItem(PushRegistrationStatus.Status.REGISTER_FAILURE)
            .toObservable()
            .startWith(PushRegistrationStatus.Status.REGISTER_PENDING)
            .map { PushRegistrationStatus(siteIdentifier, it) }
            .subscribe(registrationRelay)
            .addToComposite(compositeDisposable)
    }

    /**
     * The outcome is only logged, so subscribers to registrationRelay see nothing from this call.
     */
    fun registerAllSitesForPush(siteIdentifier: String) {
        pushRepository.registerAllSitesForPush(siteIdentifier)
            .subscribe({
                LOG.debug("Registered all sites for push, successful: $it")
            }, {
                LOG.error("Error registering all sites for push", it)
            })
            .addToComposite(compositeDisposable)
    }

    /**
     * Unregisters the site from push and publishes pending, success or failure states.
     */
    fun unregisterFromPush(siteIdentifier: String) {
        // Mirrors registerForPush with the UNREGISTER statuses: pending first, then success for a
        // SUCCESS event, and failure for any other event or an error.
        pushRepository.unregisterSiteFromPush(siteIdentifier)
            .map {
                if (it == PushRegistrationEvent.SUCCESS) PushRegistrationStatus.Status.UNREGISTER_SUCCESS
                else PushRegistrationStatus.Status.UNREGISTER_FAILURE
            }
            .onErrorReturnItem(PushRegistrationStatus.Status.UNREGISTER_FAILURE)
            .toObservable()
            .startWith(PushRegistrationStatus.Status.UNREGISTER_PENDING)
            .map { PushRegistrationStatus(siteIdentifier, it) }
            .subscribe(registrationRelay)
            .addToComposite(compositeDisposable)
    }

    /**
     * Unregisters all sites from Push.
     */
    fun unregisterAllSitesFromPush(siteIdentifier: String) {
        // As with registerAllSitesForPush, the result is only logged.
        pushRepository.unregisterAllSitesFromPush(siteIdentifier)
            .subscribe({
                LOG.debug("Unregistered all sites from push")
            }, {
                LOG.error("Error unregistering all sites from push", it)
            })
            .addToComposite(compositeDisposable)
    }

    /**
     * Updates websites with the new push token.
     */
    fun updateRegistrationWithNewToken() {
        val identifier = authStore.currentAuthId.identifier
        // A null identifier means there is no site to update, so the method returns without
        // calling the repository.
        if (identifier == null) {
            LOG.debug { "Skipped updating push registration token due to missing site identifier. Likely fresh app install." }
            return
        }

        // The repository call is given the identifier read from the auth store.
        pushRepository.updatePushTokenForAllSites(identifier)
            .subscribe({
                LOG.debug("Attempted to update websites with new push token, event: $it")
            }, {
                LOG.error("Failed to update websites with new push token", it)
            })
            .addToComposite(compositeDisposable)
    }

    companion object {
        /**
         * Shared by every method here for debug and error output.
         */
        private val LOG = Logger(PushSettingsRepositoryRelay::class)
    }
}
