package com.lorroza.android.analytics.busrelay

import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries the option code of each new time selection, after TimeHelper holds it, to the date
 * pickers and toolbars that redraw on it.
 */
@Singleton
class TimeSelectionRelay @Inject constructor() {

    val relay: PublishRelay<Int> = PublishRelay.create()
}
