/*
 * Installs a global RxJava error handler that logs UndeliverableException and rethrows every other
 * error.
 */
package com.lorroza.android.analytics.util

import com.lorroza.android.commons.util.Logger

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

class RxJavaErrorHandler {
    companion object {
        internal val LOG = Logger(RxJavaErrorHandler::class.java)

        @JvmStatic
        fun initErrorHandler() {
            RxJavaPlugins.setErrorHandler { e ->
                if (e !is UndeliverableException) {
                    // An error thrown here goes to the thread's uncaught exception handler.
                    throw e
                } else {
                    LOG.error("Global error handler", e)
                }
            }
        }
    }
}
