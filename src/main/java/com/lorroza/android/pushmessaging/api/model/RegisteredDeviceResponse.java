/*
 * Read-only view of a registered device: its site ids, member account id, device and app details,
 * and registration time, each exposed by a getter with no setters or constructor logic.
 */
package com.lorroza.android.pushmessaging.api.model;

import java.time.Instant;
import java.util.List;

public class RegisteredDeviceResponse {

    private List<String> websiteIds; // All of the sites registered for this device & user.
    private String memberAccountId;
    private String deviceId;
    private String deviceType;
    private String appType;
    private String appVersion;
    /**
     * Null unless populated; an Instant is a point in time with no time zone.
     */
    private Instant registeredOn;

    public List<String> getWebsiteIds() {
        return websiteIds;
    }

    public String getMemberAccountId() {
        return memberAccountId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Instant getRegisteredOn() {
        return registeredOn;
    }
}
