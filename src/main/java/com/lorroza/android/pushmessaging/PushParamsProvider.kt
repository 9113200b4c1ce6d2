package com.lorroza.android.pushmessaging

/**
 * Interface to provide push related parameters
 */
interface PushParamsProvider {
    val id: String
    val applicationVersion: String
    val applicationType: String
    /**
     * Nullable; forwarded as is to the register and update calls.
     */
    val token: String?
}
