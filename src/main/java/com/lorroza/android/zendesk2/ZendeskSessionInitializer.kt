/*
 * Starts a Zendesk session. It initializes the core SDK with the client config, sets an anonymous
 * identity that carries the user's name and email, and then initializes Support from the core
 * instance.
 */
package com.lorroza.android.zendesk2

import android.content.Context
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

class ZendeskSessionInitializer(
    private val applicationContext: Context,
    private val zendeskClientConfig: ZendeskClientConfig,
    private val zendeskUserConfig: ZendeskUserConfig
) {

    fun initialize() {

        Zendesk.INSTANCE.init(
            applicationContext,
            zendeskClientConfig.zendeskUrl,
            zendeskClientConfig.applicationId,
            zendeskClientConfig.clientId
        )

        val identity = AnonymousIdentity.Builder()
            .withNameIdentifier(zendeskUserConfig.nameOfUser)
            .withEmailIdentifier(zendeskUserConfig.userEmail)
            .build()

        Zendesk.INSTANCE.setIdentity(identity)
        // Runs after init and setIdentity so that Support is built on the configured core
        // instance.
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}
