package com.lorroza.android.squarespaceapi.utils;

public class URLUtil {

    public static String buildURLFromSchemeDomainAndIdentifier(String scheme, String domain,
                                                               String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return scheme + "://" + domain;
        }
        return scheme + "://" + identifier + "." + domain;
    }


    /**
     * If this url contains a subdomain, this will return the subdomain
     *
     * @param hostUrl The url to look through
     * @return Returns the subdomain within the url, or null if none exists
     */
    public static String getSubDomainFromHost(String hostUrl) {
        if (hostUrl != null) {
            String[] arrayUrl = hostUrl.split("\\.");

            // first we need to check for subdomain
            if (arrayUrl.length >= 3) {
                return arrayUrl[0];
            }
        }
        return null;   // no subdomain found
    }
}
