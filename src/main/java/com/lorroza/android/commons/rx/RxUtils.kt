/*
 * Turns RxJava 2 debugging hooks and a global error handler on and off, and offers shared no-op
 * consumers plus deprecated factories for Completable and Single. The debug toggles, the error
 * handler and the validation handler all change process-wide plugin state, so they affect every
 * stream in the app. The enable and disable methods act on the same three features: assembly
 * tracking, function tagging and protocol validation.
 */
package com.lorroza.android.commons.rx

import com.lorroza.android.commons.util.Logger

import hu.akarnokd.rxjava2.debug.RxJavaAssemblyTracking
import hu.akarnokd.rxjava2.debug.validator.ProtocolNonConformanceException
import hu.akarnokd.rxjava2.debug.validator.RxJavaProtocolValidator
import hu.akarnokd.rxjava2.functions.FunctionTagging
import hu.akarnokd.rxjava2.functions.PlainConsumer

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

class RxUtils {

    companion object {

        @JvmField
        internal val LOG = Logger(RxUtils::class.java)

        /**
         * Shared no-op consumers for subscribe callbacks whose input can be ignored.
         */
        @JvmStatic
        val emptyErrorListener: Consumer<Throwable> = Functions.emptyConsumer()

        @JvmStatic
        val emptyCompletionListener: Consumer<Any> = Functions.emptyConsumer()

        @JvmStatic
        val emptySuccessListener: Consumer<Any> = Functions.emptyConsumer()

        @JvmStatic
        fun enableDebugRxValidation() {
            enableAssemblyTracking()
            FunctionTagging.enable()
            // Set before the validator is enabled, so protocol violations found after enabling are
            // logged.
            RxJavaProtocolValidator.setOnViolationHandler(
                PlainConsumer<ProtocolNonConformanceException> { e ->
                    LOG.error("Error reported by rx validation", e)
                }
            )
            RxJavaProtocolValidator.enable()
        }

        @JvmStatic
        fun disableDebugRxValidation() {
            disableAssemblyTracking()
            FunctionTagging.disable()
            RxJavaProtocolValidator.disable()
        }

        @JvmStatic
        fun enableAssemblyTracking() {
            RxJavaAssemblyTracking.enable()
        }

        @JvmStatic
        fun disableAssemblyTracking() {
            RxJavaAssemblyTracking.disable()
        }

        /**
         * Android's RxJava implementation does NOT have a default error handler
         * so an exception in an rx chain will probably result in crashing the
         * app.
         *
         * Use this method to provide a global error handler to be used by
         * all RxJava streams.
         */
        @JvmStatic
        fun setupGlobalErrorHandler(
            consumer: Consumer<Throwable> = DEFAULT_ERROR_HANDLER
        ) {
            // Replaces any handler installed earlier; the last call wins.
            RxJavaPlugins.setErrorHandler(consumer)
        }

        /**
         * The callable runs on the io scheduler, whatever the order of these calls, and its result
         * is delivered on the Android main thread.
         */
        @Deprecated("Apps now expected to implement this so that the Executors can be injected")
        @JvmStatic
        fun createCompletable(callable: Callable<Void>): Completable =
            Completable.fromCallable(callable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        @Deprecated("Apps now expected to implement this so that the Executors can be injected")
        @JvmStatic
        fun <ResponseType> createSingle(callable: Callable<ResponseType>): Single<ResponseType> =
            Single.fromCallable(callable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        /**
         * Only UndeliverableException is logged and swallowed. Every other throwable is rethrown,
         * so it still surfaces instead of being silently lost.
         */
        private val DEFAULT_ERROR_HANDLER: Consumer<Throwable> = Consumer { e ->
            if (e !is UndeliverableException) {
                throw e
            }
            LOG.error("Global error handler", e)
        }
    }
}
