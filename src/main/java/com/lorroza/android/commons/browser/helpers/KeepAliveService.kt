/*
 * A bound service that does no work; binding always returns one binder shared by every instance.
 */
package com.lorroza.android.commons.browser.helpers

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class KeepAliveService : Service() {
    /**
     * Returns the same binder whatever the intent.
     */
    override fun onBind(intent: Intent): IBinder? = binder

    companion object {
        /**
         * Shared binder used by [KeepAliveService]
         */
        private val binder = Binder()
    }
}
