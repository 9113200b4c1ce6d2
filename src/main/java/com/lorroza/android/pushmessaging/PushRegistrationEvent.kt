package com.lorroza.android.pushmessaging

/**
 * Emitted on registration event of the push client
 */
enum class PushRegistrationEvent {
    /**
     * Also returned when the device was already registered.
     */
    SUCCESS,
    FAILURE
}
