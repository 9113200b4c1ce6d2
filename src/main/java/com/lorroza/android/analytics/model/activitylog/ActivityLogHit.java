package com.lorroza.android.analytics.model.activitylog;

/**
 * One visitor request; the IP address, user agent and location fields can identify a visitor, so
 * take care when logging or storing instances.
 */
@SuppressWarnings("unused")
public class ActivityLogHit {

    /**
     * Name of browser that initiated the request
     */
    private final String browser;

    /**
     * City that initiated the request
     */
    private final String city;

    /**
     * Full name of country that initiated the request
     */
    private final String country;

    /**
     * Unix timestamp of when the request was received
     */
    private final long date;

    /**
     * Hostname
     */
    private final String hostName;

    /**
     * IP address of initiating request
     */
    private final String ipAddress;

    /**
     *  Name of request originating OS
     */
    private final String os;

    /**
     * Referral URL of initiating request
     */
    private final String referrer;

    /**
     * Full name of region of initiating request
     */
    private final String region;

    /**
     * Likely URL of initiating request
     */
    private final String targetName;

    /**
     * Full user agent of initiating request
     */
    private final String userAgent;

    /**
     * Abbreviated country name
     */
    private final String countryCode;

    /**
     * Twelve parameters in field order, all Strings except date, so swapping country with
     * countryCode, or city with region, still compiles unnoticed.
     */
    public ActivityLogHit(String browser, String city, String country, long date, String hostName, String ipAddress, String os, String referrer, String region, String targetName, String userAgent, String countryCode) {
        this.browser = browser;
        this.city = city;
        this.country = country;
        this.date = date;
        this.hostName = hostName;
        this.ipAddress = ipAddress;
        this.os = os;
        this.referrer = referrer;
        this.region = region;
        this.targetName = targetName;
        this.userAgent = userAgent;
        this.countryCode = countryCode;
    }

    public String getBrowser() {
        return browser;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Unix timestamp of receipt, returned unconverted.
     */
    public long getDate() {
        return date;
    }

    public String getHostName() {
        return hostName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getOs() {
        return os;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getRegion() {
        return region;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
