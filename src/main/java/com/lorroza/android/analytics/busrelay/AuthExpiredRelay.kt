package com.lorroza.android.analytics.busrelay

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide bus for expired sessions: a repository relay publishes here when a call fails with an
 * auth error, and the overview screen logs out on the first event.
 */
@Singleton
class AuthExpiredRelay @Inject constructor() {

    /**
     * A PublishRelay keeps no last value, so a screen that subscribes later never sees an
     * expiry from an earlier session.
     */
    val relay: PublishRelay<Int> = PublishRelay.create()

    fun publish() {
        relay.accept(0)
    }
}
