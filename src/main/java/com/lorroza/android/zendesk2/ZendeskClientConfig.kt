/*
 * Holds the URL and app and client ids that ZendeskSessionInitializer passes to
 * Zendesk.INSTANCE.init.
 */
package com.lorroza.android.zendesk2

class ZendeskClientConfig(
    internal val zendeskUrl: String,
    internal val applicationId: String,
    internal val clientId: String
)
