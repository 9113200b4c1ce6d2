/*
 * Result of a device registration: two read-only flags that stay false unless the private fields
 * get set.
 */
package com.lorroza.android.pushmessaging.api.model;

public class DeviceRegistrationResponse {

    private boolean registered;
    private boolean alreadyRegistered;

    public boolean isRegistered() {
        return registered;
    }

    public boolean isAlreadyRegistered() {
        return alreadyRegistered;
    }
}
