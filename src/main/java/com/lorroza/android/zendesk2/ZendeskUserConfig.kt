/*
 * Holds the name and email that ZendeskSessionInitializer puts into an anonymous identity.
 */
package com.lorroza.android.zendesk2

class ZendeskUserConfig(
    internal val nameOfUser: String,
    internal val userEmail: String
)
