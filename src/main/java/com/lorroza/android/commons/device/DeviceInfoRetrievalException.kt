/*
 * Signals a failed device-info lookup, optionally wrapping its cause.
 */
package com.lorroza.android.commons.device

class DeviceInfoRetrievalException(throwable: Throwable? = null) : Exception(throwable)
