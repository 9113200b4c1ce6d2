/*
 * Immutable holder of three string identifiers, set once in the constructor and returned unchanged
 * by the getters; nothing is checked, so null or empty values pass straight through.
 */
package com.lorroza.android.analytics.model;

public class AuthId {

    private final String websiteId;
    private final String identifier;
    private final String accountId;

    public AuthId(String websiteId, String identifier, String accountId) {
        this.websiteId = websiteId;
        this.identifier = identifier;
        this.accountId = accountId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getWebsiteId() {
        return websiteId;
    }
}
