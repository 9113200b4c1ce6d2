/*
 * Immutable request body describing a device to register for push messages: a device id, device
 * type, application type and version, and a token. Callers get a Builder from builder(), set any
 * of the five values through its chainable setters, then call build(), which copies the builder's
 * current values into a new request. Values never set stay null, and a builder can be changed and
 * built again without affecting requests already built.
 */
package com.lorroza.android.pushmessaging.api.model;

public class DeviceRegistrationRequest {

    private final String deviceId;
    private final String deviceType;
    private final String applicationType;
    private final String applicationVersion;
    private final String token;

    /**
     * Only reachable through Builder.build(); each field is copied once, so later builder changes
     * don't reach this instance.
     */
    private DeviceRegistrationRequest(Builder builder) {
        this.deviceId = builder.deviceId;
        this.deviceType = builder.deviceType;
        this.applicationType = builder.applicationType;
        this.applicationVersion = builder.applicationVersion;
        this.token = builder.token;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getToken() {
        return token;
    }

    /**
     * Mutable, with a private constructor so only builder() creates one; each setter returns this
     * for chaining.
     */
    public static class Builder {

        private String deviceId;
        private String deviceType;
        private String applicationType;
        private String applicationVersion;
        private String token;

        private Builder() {
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder deviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder applicationType(String applicationType) {
            this.applicationType = applicationType;
            return this;
        }

        public Builder applicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public DeviceRegistrationRequest build() {
            return new DeviceRegistrationRequest(this);
        }
    }
}
