/*
 * Wraps a DeviceClient built from the given SquarespaceClient and forwards fields from a
 * PushParamsProvider, plus a site identifier, to each device call. The site lookup returns
 * RegisteredSites unchanged. Every register, token-update and unregister call is reduced to
 * SUCCESS or FAILURE through a private toRegistrationEvent overload. Auth failures are declared to
 * propagate as SquarespaceAuthException rather than being caught here.
 */
package com.lorroza.android.pushmessaging.api

import com.lorroza.android.pushmessaging.PushParamsProvider
import com.lorroza.android.pushmessaging.PushRegistrationEvent
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse
import com.lorroza.android.pushmessaging.api.model.RegisteredSites
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient

/**
 * API client for registering for push notifications
 */
class PushRegistrationClient(
    client: SquarespaceClient
) {

    /**
     * Created once per client, so every call shares this DeviceClient and its SquarespaceClient.
     */
    private val deviceClient = DeviceClient(client)

    @Throws(SquarespaceAuthException::class)
    fun getRegisteredSites(
        pushParamsProvider: PushParamsProvider,
        siteIdentifier: String
    ): RegisteredSites {
        // Lookup sends no token or version; only the id and application type identify the device.
        return deviceClient.getWebsitesForPushDevice(
            pushParamsProvider.id,
            pushParamsProvider.applicationType,
            siteIdentifier
        )
    }

    @Throws(SquarespaceAuthException::class)
    fun registerForSite(pushParamsProvider: PushParamsProvider, siteIdentifier: String): PushRegistrationEvent {
        // The token may be null, as PushParamsProvider allows, and is forwarded as is.
        return deviceClient.registerDeviceToWebsite(
            pushParamsProvider.applicationType,
            pushParamsProvider.applicationVersion,
            pushParamsProvider.id,
            pushParamsProvider.token,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun registerForAllSites(pushParamsProvider: PushParamsProvider, siteIdentifier: String): PushRegistrationEvent {
        return deviceClient.registerDeviceForAllWebsites(
            pushParamsProvider.applicationType,
            pushParamsProvider.applicationVersion,
            pushParamsProvider.id,
            pushParamsProvider.token,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun updateTokenForAllSites(pushParamsProvider: PushParamsProvider, siteIdentifier: String): PushRegistrationEvent {
        // Sends the provider's current token, so the provider must already hold the new token
        // before this is called.
        return deviceClient.updateDeviceWithNewToken(
            pushParamsProvider.applicationType,
            pushParamsProvider.applicationVersion,
            pushParamsProvider.id,
            pushParamsProvider.token,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun unregisterForSite(pushParamsProvider: PushParamsProvider, siteIdentifier: String): PushRegistrationEvent {
        // Unregistering sends only the type, id and site; no version or token.
        return deviceClient.deleteDeviceForIdentifier(
            pushParamsProvider.applicationType,
            pushParamsProvider.id,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun unregisterForAllSites(pushParamsProvider: PushParamsProvider, siteIdentifier: String): PushRegistrationEvent {
        return deviceClient.deleteDeviceForAccount(
            pushParamsProvider.applicationType,
            pushParamsProvider.id,
            siteIdentifier
        ).toRegistrationEvent()
    }

    /**
     * For calls answering with a plain flag: true becomes SUCCESS and false becomes FAILURE.
     */
    private fun Boolean.toRegistrationEvent(): PushRegistrationEvent {
        return if (this) PushRegistrationEvent.SUCCESS else PushRegistrationEvent.FAILURE
    }

    /**
     * A device that is already registered also counts as SUCCESS, so repeating a registration is
     * not reported as failure; only both flags false gives FAILURE.
     */
    private fun DeviceRegistrationResponse.toRegistrationEvent(): PushRegistrationEvent {
        return if (isRegistered || isAlreadyRegistered) PushRegistrationEvent.SUCCESS else PushRegistrationEvent.FAILURE
    }
}
