package com.lorroza.android.analytics.business

import com.lorroza.android.squarespaceapi.ClientDepot
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A helper that caches the domain and scheme of the host
 */
@Singleton
class DomainHelper @Inject constructor(
        private val clientDepot: ClientDepot
) {
    /**
     * Both values are read once at construction; later host changes in clientDepot are not picked
     * up.
     */
    val serverUrl: String = clientDepot.hostUrl
    val serverScheme: String = clientDepot.hostScheme
}
