package com.lorroza.android.analytics.business

import com.lorroza.android.squarespaceapi.ClientFactory
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A helper that caches the domain and scheme of the host
 */
@Singleton
class DomainHelper @Inject constructor(
        private val clientFactory: ClientFactory
) {
    /**
     * Both values are read once at construction; later host changes in clientFactory are not picked
     * up.
     */
    val serverUrl: String = clientFactory.hostUrl
    val serverScheme: String = clientFactory.hostScheme
}
