/*
 * Describes a device by manufacturer, market name, codename and model.
 */
package com.lorroza.android.commons.device

import android.os.Build

import com.jaredrummler.android.device.DeviceName

data class DeviceInfo(
    val manufacturer: String,
    val marketName: String,
    val codename: String,
    val model: String
) {
    /**
     * Each field uses the looked-up info when present, else a Build constant; with null,
     * marketName and model both become Build.MODEL.
     */
    constructor(deviceInfo: DeviceName.DeviceInfo? = null) : this(
        manufacturer = deviceInfo?.manufacturer ?: Build.MANUFACTURER,
        marketName = deviceInfo?.getName() ?: Build.MODEL,
        codename = deviceInfo?.codename ?: Build.DEVICE,
        model = deviceInfo?.model ?: Build.MODEL
    )

    /**
     * Manufacturer A and market name B give "A,B".
     */
    fun getHwString(): String = "$manufacturer,$marketName"
}
