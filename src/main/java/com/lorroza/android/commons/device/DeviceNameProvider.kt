/*
 * Supplies DeviceInfo either at once from Build constants or asynchronously from a DeviceName
 * lookup wrapped in an RxJava Single. Every failure path goes through one companion helper that
 * logs and emits a DeviceInfoRetrievalException.
 */
package com.lorroza.android.commons.device

import android.content.Context

import com.jaredrummler.android.device.DeviceName
import com.lorroza.android.commons.util.Logger

import io.reactivex.Single
import io.reactivex.SingleEmitter

class DeviceNameProvider(context: Context) {

    /**
     * The application context is kept so the lookup holds no short-lived context.
     */
    private val applicationContext: Context = context.applicationContext

    fun retrieveShallowDeviceInfo(): DeviceInfo = DeviceInfo()

    /**
     * The Single completes when the DeviceName callback fires; a throw while starting the request
     * is caught and emitted as an error.
     */
    fun retrieveDeviceInfo(): Single<DeviceInfo> = Single.create { emitter ->
        runCatching {
            DeviceName.with(applicationContext).request { info, e ->
                when {
                    info != null -> emitter.onSuccess(DeviceInfo(info))
                    e != null -> logAndEmitError(emitter, DeviceInfoRetrievalException(e))
                    else -> logAndEmitError(emitter, DeviceInfoRetrievalException())
                }
            }
        }.onFailure {
            logAndEmitError(emitter, DeviceInfoRetrievalException(it))
        }
    }

    companion object {

        private val LOG = Logger(DeviceNameProvider::class.java.simpleName)

        private fun logAndEmitError(emitter: SingleEmitter<DeviceInfo>, throwable: Throwable) {
            LOG.error("Error while retrieving device info", throwable)
            emitter.onError(throwable)
        }
    }
}
