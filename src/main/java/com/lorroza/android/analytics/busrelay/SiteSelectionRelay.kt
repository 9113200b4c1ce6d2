package com.lorroza.android.analytics.busrelay

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Fires when the user picks another site; the selection helpers clear their stored choices on
 * each event.
 */
@Singleton
class SiteSelectionRelay @Inject constructor() {

    val relay: PublishRelay<Int> = PublishRelay.create()
}
